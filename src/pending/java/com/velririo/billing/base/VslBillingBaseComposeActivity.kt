package com.velririo.billing.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color as AndroidColor
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.i0
import androidx.core.view.o2_2
import androidx.core.view.p2_2
import androidx.core.view.q2_2
import com.facebook.appevents.j_2
import com.velririo.billing.utils.setSystemBarsVisibility
import activity.ActivityHost
import activity.enableEdgeToEdge
import compose.ComposeHost
import display.DisplayCutoutHelper

abstract class VslBillingBaseComposeActivity : ActivityHost() {

    open var statusBarColor: Color = Color.Transparent
    open var isLightStatusBar: Boolean = true

    @Composable
    abstract fun ScreenContent()

    /**
     * Portrait is forced below, which this lint would otherwise flag.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before the window and orientation changes below.
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        enableEdgeToEdge(this)
        j_2.a0(window, false)
        val keyboardController = i0(window.decorView)
        // The controller type is chosen by API level: 35 and up, 30 and up, or older.
        val insetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            q2_2(window, keyboardController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            p2_2(window, keyboardController)
        } else {
            o2_2(window, keyboardController)
        }
        insetsController.apply {
            // 1 = status bars, 2 = navigation bars
            x(1)
            x(2)
            v(true)
            u(true)
            w()
        }
        window.statusBarColor = AndroidColor.TRANSPARENT
        window.navigationBarColor = AndroidColor.TRANSPARENT
        // Cutout mode is applied only on API 28 and up.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutoutHelper.applyCutoutMode(window.attributes)
        }
        setSystemBarsVisibility(this, false, false)
        // Subclasses tint the status bar by overriding statusBarColor; the default is transparent.
        val newStatusBarColor = statusBarColor
        val newNavigationBarColor = Color.Transparent
        statusBarColor = newStatusBarColor

        // Weighted brightness from 0 to 1. White gives 1.0, so isLightStatusBar is false.
        // Transparent converts to 0 for each channel, so luminance is 0 and the flag is true.
        val luminance =
            (0.299 * AndroidColor.red(newStatusBarColor.toArgb()) + 0.587 * AndroidColor.green(
                newStatusBarColor.toArgb()
            ) + 0.114 * AndroidColor.blue(newStatusBarColor.toArgb())) / 255

        // True when luminance is 0.5 or less.
        isLightStatusBar = (1 - luminance) >= 0.5

        window.statusBarColor = newStatusBarColor.toArgb()
        window.navigationBarColor = newNavigationBarColor.toArgb()
        val appearanceKeyboardController = i0(window.decorView)
        val appearanceController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            q2_2(window, appearanceKeyboardController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            p2_2(window, appearanceKeyboardController)
        } else {
            o2_2(window, appearanceKeyboardController)
        }
        appearanceController.v(true)

        // Content is attached only after all window setup above.
        ComposeHost.setComposeContent(this) {
            ScreenContent()
        }
    }

    /**
     * Runs on every resume, not just creation, so these calls repeat whenever the activity
     * returns.
     */
    override fun onResume() {
        super.onResume()
        val keyboardController = i0(window.decorView)
        val insetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            q2_2(window, keyboardController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            p2_2(window, keyboardController)
        } else {
            o2_2(window, keyboardController)
        }
        insetsController.apply {
            // 1 = status bars, 2 = navigation bars
            g(1)
            g(2)
            w()
        }
    }

}
