@file:JvmName("Ad_Lifecycle_ExtensionKt")

package com.velririo.ads.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive

suspend fun LifecycleOwner.showWhenResume(c: suspend () -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        c()
    } else {
        // The flag makes sure c runs only once, even if the lifecycle resumes repeatedly.
        AtomicBoolean(false).run {
            // repeatOnLifecycle returns only when the lifecycle is destroyed, so the caller stays
            // suspended after c runs.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (compareAndSet(false, true)) {
                    c()
                }
            }
        }
    }
}

// Resumes only while the continuation's coroutine is still active.
fun <T> Continuation<T>.safeResume(value: T) = kotlin.runCatching {
    // Skips resuming a cancelled coroutine; runCatching absorbs the exception thrown by a second
    // resume.
    if (context.isActive) {
        resume(value)
    }
}
