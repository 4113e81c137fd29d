@file:JvmName("DisableEdgeToEdge")

package com.velririo.ads.extend

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import androidx.activity.ComponentActivity

fun Application.disableEdgeToEdgeForApplication(vararg excludedActivities: Class<*>) {
    registerActivityLifecycleCallbacks(
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            // Runs on every start, so the listener is set again each time; setting it replaces the
            // earlier listener on that view.
            override fun onActivityStarted(activity: Activity) {
                // Only ComponentActivity activities are handled; the exclusion matches the exact
                // runtime class, so subclasses of an excluded class still get the padding.
                if (activity is ComponentActivity && !excludedActivities.contains(activity::class.java)) {
                    // Activities whose package name contains this string are skipped.
                    if (!activity.packageName.contains("com.elrino.firstopen")) {
                        activity.applyLegacySystemBarBehavior()
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }
    )
}

fun ComponentActivity.applyLegacySystemBarBehavior() {
    try {
        // Let the window draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Apply window padding to avoid UI under system bars
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // Only the first child of the content frame is padded; if no layout is set yet, nothing
        // happens.
        contentView?.getChildAt(0)?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
                onApplyWindowInsets(view, insets)
            }
            // Asks for a fresh inset pass so padding applies now, not after the next inset change.
            rootView.requestApplyInsets()
        }
    } catch (e: Exception) {
        // Any failure is printed and ignored, so the activity still starts.
        e.printStackTrace()
    }
}

/**
 * Applies padding to account for system bars.
 *
 * @param view The view to apply padding to
 * @param insets Window insets information from the system
 * @return [WindowInsetsCompat.CONSUMED]
 */
private fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    return applySystemBarPadding(view, insets)
}


/**
 * Applies padding to the given [view] based on the system bar insets, so that its content
 * does not overlap with the system bars.
 *
 * @param view The [View] to apply padding to (typically the root layout).
 * @param insets The [WindowInsetsCompat] provided by the system, containing current window insets.
 * @return [WindowInsetsCompat.CONSUMED], so the insets are not passed further.
 */
private fun applySystemBarPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Inset type mask covering the system bars
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    // Apply system bar padding (top, bottom, left, right)
    view.updatePadding(
        top = systemBars.top,
        bottom = systemBars.bottom,
        left = systemBars.left,
        right = systemBars.right
    )

    return WindowInsetsCompat.CONSUMED // Ensures insets are fully handled
}
