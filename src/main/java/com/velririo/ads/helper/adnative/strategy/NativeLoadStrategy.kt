/*
 * Base for native ad load strategies, where subclasses implement loadNativeAdWithStrategy by
 * calling loadNativeAd on one or more units. loadNativeAd hands each load to NativeAdManager with
 * the lazily created nativeAdCallback, shared by every load of this instance. It raises an atomic
 * flag for the duration of each call so isLoadingAd and guardUntilLoadChildAdComplete can observe
 * a load in flight.
 */
package com.velririo.ads.helper.adnative.strategy

import android.content.Context

import com.velririo.ads.ads.AdUnit
import com.velririo.ads.helper.adnative.NativeAdManager
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.extension.AdDebugLogger
import com.velririo.ads.helper.extension.guardUntilFalse
import com.velririo.ads.listener.AdCallbackManager

import java.util.concurrent.atomic.AtomicBoolean

abstract class NativeLoadStrategy {

    private val isLoadingAdSingle = AtomicBoolean()
    abstract suspend fun loadNativeAdWithStrategy(context: Context): NativeResult?

    val nativeAdCallback: AdCallbackManager by lazy { AdCallbackManager() }

    /**
     * String overload that converts the id with AdUnit.from and forwards to the AdUnit overload.
     */
    open suspend fun loadNativeAd(
        context: Context,
        adUnitId: String,
        layoutId:Int,
        ignoreCallbackFailToLoad: Boolean = false
    ): NativeResult? {
        return loadNativeAd(context, AdUnit.from(adUnitId), layoutId,ignoreCallbackFailToLoad)

    }

    /**
     * Suspends until the flag that loadNativeAd sets around each child load is cleared.
     */
    suspend fun guardUntilLoadChildAdComplete() {
        isLoadingAdSingle.guardUntilFalse()
    }


    /**
     * Reads the flag without suspending, unlike guardUntilLoadChildAdComplete.
     */
    val isLoadingAd get() = isLoadingAdSingle.get()

    open suspend fun loadNativeAd(
        context: Context,
        adUnitId: AdUnit,
        layoutId:Int,
        ignoreCallbackFailToLoad: Boolean = false
    ): NativeResult? {
        isLoadingAdSingle.compareAndSet(false, true)
        log("Ad with id($adUnitId) starting load ad ...")
        val result = try {
            NativeAdManager.loadNativeAd(
                context,
                adUnitId,
                layoutId,
                ignoreCallbackFailToLoad,
                nativeAdCallback
            )
        } finally {
            // Cleared in finally so callers waiting in guardUntilLoadChildAdComplete resume even
            // when the manager call throws.
            isLoadingAdSingle.compareAndSet(true, false)
        }
        // Both branches only log, then return the result unchanged.
        return when (result) {
            is NativeResult.Loaded -> {
                log("Ad with id($adUnitId) has loaded with result: $result")
                result
            }

            is NativeResult.FailToLoad -> {
                log("Ad with id($adUnitId) has load error with result: $result")
                result
            }
        }
    }

    fun log(message: String) = AdDebugLogger.logLoadNative(message)

}
