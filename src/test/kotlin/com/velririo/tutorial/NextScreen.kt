package com.velririo.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
