/*
 * Base Compose activity that locks portrait, draws edge to edge behind transparent system bars,
 * and picks the status bar icon appearance from statusBarColor before setting ScreenContent as
 * content. onResume hides both bars every time the activity resumes, so they show only briefly
 * after a swipe. A subclass sets its color by overriding statusBarColor, which onCreate reads
 * once.
 */
package com.velririo.billing.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color as AndroidColor
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.velririo.billing.utils.setSystemBarsVisibility

abstract class VslBillingBaseComposeActivity : ComponentActivity() {

    open var statusBarColor: Color = Color.Transparent
    open var isLightStatusBar: Boolean = true

    @Composable
    abstract fun ScreenContent()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lint check for the fixed orientation is suppressed on onCreate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.apply {
            show(WindowInsetsCompat.Type.statusBars())
            show(WindowInsetsCompat.Type.navigationBars())
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        window.statusBarColor = AndroidColor.TRANSPARENT
        window.navigationBarColor = AndroidColor.TRANSPARENT
        // The cutout mode constant exists only from API 28, so older devices keep the default
        // cutout layout.
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setSystemBarsVisibility(false, false)
        val newStatusBarColor = statusBarColor
        val newNavigationBarColor = Color.Transparent
        statusBarColor = newStatusBarColor

        // Weighted RGB brightness scaled to 0..1; opaque white gives 1, and black or Transparent
        // gives 0.
        val luminance =
            (0.299 * AndroidColor.red(newStatusBarColor.toArgb()) + 0.587 * AndroidColor.green(
                newStatusBarColor.toArgb()
            ) + 0.114 * AndroidColor.blue(newStatusBarColor.toArgb())) / 255

        // True when luminance is at most 0.5, that is for dark colors: black gives 1 - 0 = 1, so
        // true; white gives 0, so false.
        isLightStatusBar = (1 - luminance) >= 0.5

        window.statusBarColor = newStatusBarColor.toArgb()
        window.navigationBarColor = newNavigationBarColor.toArgb()
        val appearanceController = WindowCompat.getInsetsController(window, window.decorView)
        // Opaque white gives !false, so dark icons; opaque black gives !true, so light icons; any
        // fully transparent color forces dark icons.
        appearanceController.isAppearanceLightStatusBars = !isLightStatusBar || newStatusBarColor.alpha == 0f

        setContent {
            ScreenContent()
        }
    }

    /**
     * Runs after onCreate's show calls and on every return to the activity, so the bars stay
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.apply {
            hide(WindowInsetsCompat.Type.statusBars())
            hide(WindowInsetsCompat.Type.navigationBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

}
