/*
 * Suspends the caller until one native ad request through Admob either loads or fails, then
 * resumes it with NativeResult.Loaded, which carries the load time in milliseconds, or with
 * NativeResult.FailToLoad. The load, failure, click and impression events of the request all go to
 * a single listener built from callback. Each resume is guarded by isActive, so a caller that was
 * cancelled is not resumed, although the listener still receives the event.
 */
package com.velririo.ads.helper.adnative

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.velririo.ads.admob.Admob
import com.velririo.ads.ads.AdUnit
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.ads.wrapper.ApNativeAd
import com.velririo.ads.funtion.AdCallback
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.listener.AdCallbackManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads one native ad and suspends until it has loaded or failed. Later events of the ad (click,
 * impression) go to the listeners of callback, which the loaded result carries on.
 */
object NativeAdManager {
    suspend fun loadNativeAd(
        context: Context,
        adUnit: AdUnit,
        layoutId: Int,
        ignoreCallbackFailToLoad: Boolean,
        callback: AdCallbackManager,
    ): NativeResult = suspendCancellableCoroutine { continuation ->
        val startTime = System.currentTimeMillis()
        // Built once, before the request starts, so that the load outcome and the later events all
        // reach the same listener.
        val eventCallback = callback.invokeListenerAdCallback(ignoreCallbackFailToLoad = ignoreCallbackFailToLoad)
        Admob.getInstance().loadNativeAd(context, adUnit.adUnitId, { nativeAd ->
            val apNativeAd = ApNativeAd(adUnit.adUnitId, nativeAd)
            eventCallback.onAdLoaded()
            // onAdLoaded fires before onNativeAdLoaded.
            eventCallback.onNativeAdLoaded(apNativeAd)
            if (continuation.isActive) {
                // The elapsed time is measured from the start of the request. For example, a start
                // at 1000 ms and a load at 1750 ms give 750.
                continuation.resume(NativeResult.Loaded(System.currentTimeMillis() - startTime, apNativeAd, callback))
            }
        }, object : AdCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                val error = ApAdError(loadAdError)
                eventCallback.onAdFailedToLoad(adUnit.adUnitId, error)
                // The listener is told about the failure even when the caller has stopped waiting.
                if (continuation.isActive) {
                    continuation.resume(NativeResult.FailToLoad(error, adUnit.adUnitId))
                }
            }

            // Clicks and impressions come after this function has returned, so they reach only the
            // listener.
            override fun onAdClicked() {
                eventCallback.onAdClicked()
            }

            override fun onAdImpression() {
                eventCallback.onAdImpression()
            }
        })
    }
}
