package com.velririo.tutorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.velririo.billing.ui.VslBillingActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lets time pass, running [act] on [activity] at each step, until the app starts another of its
 * screens; returns that screen's intent.
 */
fun <A : Activity> nextScreen(activity: A, act: (A) -> Unit = {}): Intent {
    repeat(300) {
        act(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30) // real time for the splash's background work (remote config, billing), even on a loaded machine
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        if (started?.component != null) return started
    }
    error("${activity.javaClass.simpleName} started nothing")
}

/** What an earlier start leaves behind: language and onboarding done. */
fun markFirstOpenDone(context: Context) {
    context.getSharedPreferences("vsl_template4_prefs", Context.MODE_PRIVATE).edit()
        .putBoolean("ARG_KEY_SHOW_LFO", true).putBoolean("ARG_KEY_SHOW_ONBOARDING", false).commit()
}

/** A returning user's start from the splash [intent]: the paywall, if it shows, is closed; returns the screen after it. */
fun splashToNext(intent: Intent?): Intent {
    var screen: ComponentActivity = Robolectric.buildActivity(AiPhotoVideoSplashActivity::class.java, intent).setup().get()
    var next = nextScreen(screen)
    if (next.component!!.className == VslBillingActivity::class.java.name) {
        screen = Robolectric.buildActivity(VslBillingActivity::class.java, next).setup().get()
        next = nextScreen(screen) { it.onBackPressedDispatcher.onBackPressed() }
    }
    return next
}
