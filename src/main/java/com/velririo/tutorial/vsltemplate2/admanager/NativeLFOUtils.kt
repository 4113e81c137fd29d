/*
 * Supplies helpers for the screen-two native ads: a buffer-readiness check, the remote-config
 * enable flags, and preload starters that pass NativeLFOConfig configs to preloadFO.
 * preloadNativeDupAtLFO1 starts only the floor_2 and all-price preloads. It suspends while the
 * floor_2 ad loads and starts the all-price preload only if that load gave no ad.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import android.app.Activity
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig

object NativeLFOUtils {
    /**
     * Returns true when the buffer for the key holds at least one ad; a key whose preload is still
     * loading counts as not ready.
     */
    fun isPreloadNativeDupReady(preloadKey: String): Boolean {
        return !NativeAdPreload.instance.getNativeAdBuffer(preloadKey).isEmpty()
    }

    /**
     * Returns true if any high floor or all-price is on; NativeLFOConfig uses this value as
     * canShowAd for the showing config.
     */
    fun isEnableNativeLFO2(): Boolean {
        return isEnableNativeLFO2HighFloor()
                || vslTemplate2RemoteConfig.lfo2showNativeAllPrice
    }

    fun isEnableNativeLFO2HighFloor(): Boolean {
        return vslTemplate2RemoteConfig.lfo2showNativeHigh
                || vslTemplate2RemoteConfig.lfo2showNativeHigh1
                || vslTemplate2RemoteConfig.lfo2showNativeHigh2
    }

    private fun preloadLFODupAllPrice(activity: Activity) {
        NativeAdPreload.instance.preloadFO(activity, NativeLFOConfig.getAdDupAllPriceConfig())
    }

    fun preloadLFO1(activity: Activity) {
        NativeAdPreload.instance.preloadFO(activity, NativeLFOConfig.getAdLFO1Config())
    }

    fun preloadLFODup2Floor(activity: Activity) {
        NativeAdPreload.instance.preloadFO(activity, NativeLFOConfig.getAdDup2Floor())
    }

    /**
     * Skips the floor_1 preload when the first floor already has a buffered ad.
     */
    fun preloadLFODup2Floor1(activity: Activity) {
        if (!isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
            NativeAdPreload.instance.preloadFO(activity, NativeLFOConfig.getAdDup2Floor1())
        }

    }

    private fun preloadLFODup2Floor2(activity: Activity) {
        NativeAdPreload.instance.preloadFO(activity, NativeLFOConfig.getAdDup2Floor2())
    }

    suspend fun preloadNativeDupAtLFO1(activity: Activity) {

        // skip when a 2-floor ad is already buffered
        val isDup2FloorReady = isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val isDup2Floor1Ready = isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        if (isDup2FloorReady || isDup2Floor1Ready) {
            return
        }

        // If both flags are on, floor_2 loads first and all-price waits on its result. If only one
        // flag is on, only that preload starts. If both are off, nothing starts.
        if (vslTemplate2RemoteConfig.lfo2showNativeAllPrice && vslTemplate2RemoteConfig.lfo2showNativeHigh2) {
            preloadLFODup2Floor2(activity)
            // The cast expects the awaited result to be either Loaded or null.
            val nativeResult = NativeAdPreload.instance.getOrAwaitAdNative(
                "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
            ) as NativeResult.Loaded?
            if (nativeResult == null || nativeResult.nativeAd == null) {
                // Falls back to all-price when the wait gave null or a Loaded result without an
                // ad.
                preloadLFODupAllPrice(activity)
            }
        } else if (vslTemplate2RemoteConfig.lfo2showNativeAllPrice && !vslTemplate2RemoteConfig.lfo2showNativeHigh2) {
            preloadLFODupAllPrice(activity)
        } else if (!vslTemplate2RemoteConfig.lfo2showNativeAllPrice && vslTemplate2RemoteConfig.lfo2showNativeHigh2) {
            preloadLFODup2Floor2(activity)
        }
    }
}
