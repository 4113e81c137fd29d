/*
 * Extension functions for Activity and View that restart the app from its launch activity, set the
 * status bar colour, hide system bars, allow drawing into the display cutout and pad a view by the
 * status-bar insets.
 */
package com.velririo.tutorial.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * CLEAR_TASK with NEW_TASK starts the launch activity in a fresh task, and finishAffinity closes
 * this task's activities.
 */
fun Activity.restartLauncherActivity() {
    val context = this
    val packageManager = context.packageManager
    val intent = packageManager.getLaunchIntentForPackage(context.packageName)
    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    finishAffinity()
}

fun Activity.setStatusBarColor(@ColorRes colorRes: Int) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}

/**
 * Hidden bars come back for a moment when the user swipes. A light status bar appearance gives
 * dark icons suited to a light background.
 */
fun Activity.hideSystemBar(
    hideStatusBar: Boolean = true,
    hideNavigationBar: Boolean = true,
    isLightStatusBar: Boolean = true
) {
    WindowInsetsControllerCompat(
        window,
        window.decorView
    ).let {
        it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (hideStatusBar) it.hide(WindowInsetsCompat.Type.statusBars())
        if (hideNavigationBar) it.hide(WindowInsetsCompat.Type.navigationBars())
    }

    WindowInsetsControllerCompat(
        window,
        window.decorView
    ).let {
        it.isAppearanceLightStatusBars = isLightStatusBar
    }
}

fun Activity.displayCutout() {
    // The cutout mode exists only from API 28. Short edges lets content extend into the cutout
    // along the short screen edges.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.let {
            it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/**
 * Each time insets are applied, the view's padding is set to the status-bar insets. For example, a
 * 24 px top inset gives 24 px of top padding.
 */
fun View.insetPaddingStatusBar() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val innerPadding = insets.getInsets(WindowInsetsCompat.Type.statusBars())

        view.setPadding(
            innerPadding.left,
            innerPadding.top,
            innerPadding.right,
            innerPadding.bottom
        )

        // Returning the insets without consuming them lets child views still receive them.
        insets
    }
}
