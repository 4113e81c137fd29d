/*
 * Runs an action once a lifecycle owner is resumed, maps a `NativeConfig`'s ad unit IDs to a
 * native load strategy and preloads it under the config's key, and resumes a continuation only
 * while its coroutine is active.
 */
package com.velririo.tutorial.core.ads

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.ads.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.velririo.ads.helper.adnative.strategy.NativeLoadSingleStrategy
import com.velririo.ads.helper.adnative.strategy.NativeLoadStrategy
import com.velririo.tutorial.core.ads.config.NativeConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive

suspend fun LifecycleOwner.showWhenResume(action: () -> Unit) {
    // If the owner is already resumed, the action runs at once and the function returns without
    // suspending.
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        action()
        return
    }
    // `repeatOnLifecycle` reruns its block each time the owner re-enters RESUMED and suspends
    // until the lifecycle is destroyed; this flag limits the action to one run.
    val hasShowInterAd = AtomicBoolean(false)
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (hasShowInterAd.compareAndSet(false, true)) {
            action()
        }
    }
}

fun NativeAdPreload.preloadFO(activity: Activity, native: NativeConfig?) {
    if (native == null) return
    val strategy: NativeLoadStrategy = when (val adUnitId = native.adUnitId) {
        is AdUnitId.AdUnitIdDouble -> {
            NativeLoadHighFloorAlternateStrategy(
                adUnitId.adUnitIdHighPriority,
                adUnitId.adUnitIdLowPriority,
                native.layoutId,
            )
        }
        is AdUnitId.AdUnitIdSingle -> {
            NativeLoadSingleStrategy(
                adUnitId.adUnitId,
                native.layoutId,
            )
        }
        is AdUnitId.AdUnitIdTriple -> {
            // Triple IDs get no strategy here, so nothing is preloaded.
            return
        }
    }
    Log.d("TAG", "preloadFO: ")
    preloadWithKey(
        native.preloadKey, activity, strategy
    )
}

// Resumes only while the coroutine is still active; any failure is captured in the returned Result.
fun <T> Continuation<T>.safeResume(value: T) = runCatching {
    // If the coroutine was cancelled, the value is dropped and the continuation is left unresumed.
    if (context.isActive) {
        resume(value)
    }
}
