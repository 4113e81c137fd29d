/*
 * Runs a full-screen Compose screen with the navigation bar hidden, and intercepts upward swipes
 * that begin near the bottom of the display before they reach the content. dispatchTouchEvent
 * records where each gesture goes down in swipeState. Once the pointer has moved far enough
 * upward, it returns true instead of passing the event on. Pressing back closes the task's
 * activities.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.velririo.ads.admob.Admob;

import app.permission.PointerState;

import app.compose.ComposeLambdas;

import kotlin.jvm.functions.Function2;


public final class UninstallActivity extends ComponentActivity {

    /**
     * Holds the down position and whether the gesture started inside the bottom band. ACTION_DOWN
     * writes it, and the later MOVE, UP and CANCEL events of the same gesture read it.
     */
    public final PointerState swipeState = new PointerState();

    // Consumes upward swipes that start near the bottom edge of the screen.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Resources resources = getResources();
        Object swipeState = this.swipeState;
        if (ev != null) {
            // The band is measured against the full system display height. 48 * density turns 48dp
            // into pixels, and doubling it makes the band 96dp tall. At density 2.0 that is 192
            // px, so on a 2000 px display a press counts only when y > 1808.
            int screenHeightPx = Resources.getSystem().getDisplayMetrics().heightPixels;
            DisplayMetrics metrics2 = resources.getDisplayMetrics();
            float screenHeightDp = 48 * metrics2.density;
            float swipeRegionThresholdDp = screenHeightDp * 2.0f;

            switch (ev.getActionMasked()) {
                case 0: // ACTION_DOWN
                    ((PointerState) swipeState).y = ev.getY();
                    ((PointerState) swipeState).x = ev.getX();
                    ((PointerState) swipeState).pressed = ((PointerState) swipeState).y > (screenHeightPx - swipeRegionThresholdDp);
                    break;

                case 1: // ACTION_UP
                case 3: // ACTION_CANCEL
                    // The flag is cleared before it is tested, so the next gesture starts unarmed
                    // even when this one is swallowed.
                    boolean wasPressed = ((PointerState) swipeState).pressed;
                    ((PointerState) swipeState).pressed = false;
                    if (wasPressed) {
                        float deltaY = ((PointerState) swipeState).y - ev.getY();
                        float deltaX = Math.abs(ev.getX() - ((PointerState) swipeState).x);
                        // Upward travel must exceed 100 px and also exceed the horizontal drift.
                        // Down at y=1900, x=500 and now at y=1750, x=560 gives deltaY 150 and
                        // deltaX 60, so the event is swallowed.
                        boolean isBackGesture = deltaY > 100.0f && deltaY > deltaX;
                        if (isBackGesture) {
                            return true;
                        }
                    }
                    break;

                case 2: // ACTION_MOVE
                    // pressed stays true after a swallowed move, so every later move in the same
                    // gesture that still meets the test is swallowed too.
                    if (((PointerState) swipeState).pressed) {
                        float deltaY = ((PointerState) swipeState).y - ev.getY();
                        float deltaX = Math.abs(ev.getX() - ((PointerState) swipeState).x);
                        boolean isBackGesture = deltaY > 100.0f && deltaY > deltaX;
                        if (isBackGesture) {
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, these calls finish the activities that share this one's
        // affinity and remove the task from the recents list.
        finishAffinity();
        finishAndRemoveTask();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Transparent scrims for both the status and the navigation bar.
        SystemBarStyle statusBar = SystemBarStyle.auto(0, 0);
        SystemBarStyle navBar = SystemBarStyle.auto(0, 0);

        EdgeToEdge.enable(this, statusBar, navBar);

        Window window = getWindow();
        // Lets the content draw behind the system bars, so the Compose layout has to handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View decorView = getWindow().getDecorView();

        // The compat controller picks its implementation by API level.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, decorView);

        insetsController.hide(WindowInsetsCompat.Type.navigationBars());

        // Once the navigation bar is hidden, an edge swipe shows it only temporarily instead of
        // restoring it for good.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);


        Admob.getInstance().setOpenActivityAfterShowInterAds(false);

        ComponentActivityKt.setContent(this, null, (Function2) ComposeLambdas.secondaryLambda);
    }
}
