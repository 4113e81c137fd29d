/*
 * After each ad click, schedules a main-thread check 1500 ms later that calls requestAds with
 * CreateRequest, but only if the last lifecycle event is still ON_PAUSE.
 */
package com.velririo.ads.helper.adnative.usecase.ext

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle

import com.velririo.ads.ads.AdEventCallback
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.ads.helper.extension.AdDebugLogger

fun NativeAdHelper.applyReloadWhenClickAdWithBottomSheetUseCase() {
    val handler = Handler(Looper.getMainLooper())
    // Only reloads when the screen was paused after the click
    val reloadAdRunnable = Runnable {
        if (lifecycleEventState.value != Lifecycle.Event.ON_PAUSE) return@Runnable
        AdDebugLogger.log("Reload","NativeReloadWhenClickAd")
        requestAds(NativeAdParam.Request.CreateRequest)

    }
    registerAdListener(object : AdEventCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            // Removing the pending runnable first means several clicks within 1500 ms leave a
            // single reload, timed from the last click.
            handler.removeCallbacks(reloadAdRunnable)
            handler.postDelayed(reloadAdRunnable, 1500L)
        }
    })
}
