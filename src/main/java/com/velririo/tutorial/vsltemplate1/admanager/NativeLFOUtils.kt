/*
 * Decides from first-open remote-config flags which native ads to preload for the LFO screens, and
 * starts those preloads through the shared NativeAdPreload instance using configs from
 * NativeLFOConfig. Preloads are tracked by string preload keys. isPreloadNativeDupReady counts a
 * key as ready when its ad is cached or its loader is still running, and the preload methods use
 * that check so a slot is not requested twice. preloadNativeDupAtLFO1 suspends while it waits on
 * the high-floor 2 slot before it decides whether to fall back to the all-price slot.
 */
package com.velririo.tutorial.vsltemplate1.admanager

import android.app.Activity

import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen

object NativeLFOUtils {

    /**
     * True when any one of the three high-floor LFO2 flags is on.
     */
    fun isEnableNativeLFO2HighFloor(): Boolean {
        return vslRemoteFirstOpen.lfo2showNativeHigh ||
                vslRemoteFirstOpen.lfo2showNativeHigh1 ||
                vslRemoteFirstOpen.lfo2showNativeHigh2
    }

    fun isEnableNativeLFO2(): Boolean {
        // Adds the all-price flag, so with every high-floor flag off but all-price on this still
        // returns true.
        return NativeLFOUtils.isEnableNativeLFO2HighFloor() || vslRemoteFirstOpen.lfo2showNativeAllPrice
    }

    fun preloadLFO1(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.adLFO1Config)
    }

    suspend fun preloadNativeDupAtLFO1(activity: Activity) {
        val isLoadedDupFH = NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val isLoadedDupFH1 = NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")

        // If either of the first two high-floor keys is already cached or loading, nothing is
        // preloaded here.
        if (isLoadedDupFH || isLoadedDupFH1)
            return

        // Both flags on means high-floor 2 is tried first and all-price only as a fallback. With
        // both flags off no branch matches and nothing is preloaded.
        if (vslRemoteFirstOpen.lfo2showNativeAllPrice && vslRemoteFirstOpen.lfo2showNativeHigh2) {
            NativeLFOUtils.preloadLFODup2Floor2(activity)

            // Suspends until the high-floor 2 preload produces a result, so the fallback decision
            // is based on its outcome.
            val result = NativeAdPreload.getInstance()
                .getOrAwaitAdNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") as NativeResult.Loaded?

            if (result == null || result.nativeAd == null) {
                // Reached when high-floor 2 gave no result or no ad.
                NativeLFOUtils.preloadLFODupAllPrice(activity)
            }
        }
        else if (vslRemoteFirstOpen.lfo2showNativeAllPrice && !vslRemoteFirstOpen.lfo2showNativeHigh2) {
            NativeLFOUtils.preloadLFODupAllPrice(activity)
        }
        else if (!vslRemoteFirstOpen.lfo2showNativeAllPrice && vslRemoteFirstOpen.lfo2showNativeHigh2) {
            NativeLFOUtils.preloadLFODup2Floor2(activity)
        }
    }

    fun preloadLFODup2Floor(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.adDup2Floor)
    }

    fun preloadLFODup2Floor1(activity: Activity) {
        // Skips the request when the base 2-floor key is already cached or in progress.
        if (NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
            return
        }
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.adDup2Floor1)
    }

    private fun preloadLFODup2Floor2(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.adDup2Floor2)
    }

    private fun preloadLFODupAllPrice(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.adDupAllPriceConfig)
    }

    /**
     * Ready means an ad is cached under the key, or a loader for the key exists and is still
     * running. With no cached ad and no registered loader it returns false.
     */
    fun isPreloadNativeDupReady(preloadKey: String): Boolean {
        return if (NativeAdPreload.getInstance().getAdNative(preloadKey) != null) {
            true
        }
        else {
            val executor = NativeAdPreload.getInstance().getPreloadExecutorByKey(preloadKey)
            (executor != null && executor.isInProgress())
        }
    }
}
