/*
 * Decides which native ads to preload for the LFO1 and LFO2 screens, and reports whether preloaded
 * ads are ready, using flags from vslTemplate3RemoteConfig and configs from NativeLFOConfig.
 * Readiness means the NativeAdPreload singleton holds a non-empty buffer for a preload key. The
 * two suspend functions choose between a priority config and a fallback config from a pair of
 * flags. When both flags are on, they start the priority preload, wait for its result with
 * getOrAwaitAdNative, and preload the fallback only if no ad came back. They must therefore be
 * called from a coroutine.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import android.app.Activity
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig

object NativeLFOUtils {
    /**
     * Checks only what is already buffered for the key, so an ad whose load is still in progress
     * counts as not ready.
     */
    fun isPreloadNativeReady(preloadKey: String): Boolean {
        val nativeAdBuffer = NativeAdPreload.getInstance().getNativeAdBuffer(preloadKey)
        return nativeAdBuffer.isNotEmpty()
    }

    /**
     * True as soon as any one of the three LFO1 high-floor keys has an ad in its buffer.
     */
    val isPreloadLFO1NativeHighFloorReady: Boolean
        get() = isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") ||
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") ||
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
    private fun preloadLF01NativeSingleId(
        activity: Activity,
        idUnit: String
    ) {
        val config: NativeConfig = NativeLFOConfig.getAdLFO1SingleConfigWithKey(idUnit)
        NativeAdPreload.getInstance().preloadFO(activity, config)
    }


    /**
     * The canShowAd values of the two configs pick the path. If only the priority config can show,
     * only it is preloaded. If both can show, the priority key is loaded first and the normal key
     * only after a failed wait. If only the normal config can show, only it is preloaded. If
     * neither can show, nothing is preloaded.
     */
    suspend fun preloadLF01NativeDoubleIds(
        activity: Activity,
        priorityKey: String,
        normalKey: String
    ) {
        val configHigh = NativeLFOConfig.getAdLFO1SingleConfigWithKey(priorityKey)
        val configAll = NativeLFOConfig.getAdLFO1SingleConfigWithKey(normalKey)
        // The three conditions are mutually exclusive, so at most one branch runs.
        val condition1 = configHigh.canShowAd && !configAll.canShowAd
        val condition2 = configHigh.canShowAd && configAll.canShowAd
        val condition3 = !configHigh.canShowAd && configAll.canShowAd
        if (condition1) {
            preloadLF01NativeSingleId(activity, priorityKey)
        } else if (condition2) {
            preloadLF01NativeSingleId(activity, priorityKey)
            // Fall back to the normal key only when the priority ad did not load
            val nativeLFO1High = NativeAdPreload.getInstance()
                .getOrAwaitAdNative(priorityKey) as NativeResult.Loaded?
            val isShowHigh = !(nativeLFO1High == null || nativeLFO1High.nativeAd == null)
            // Suspends on the priority result before starting the normal preload, so the two loads
            // never run at the same time.
            if (!isShowHigh) {
                preloadLF01NativeSingleId(activity, normalKey)
            }
        } else if (condition3) {
            preloadLF01NativeSingleId(activity, normalKey)
        }
    }

    /**
     * LFO1 is enabled when any high-floor flag or the language flag is on.
     */
    val isEnableNativeLFO1: Boolean
        get() = isEnableNativeLFO1HighFloor || vslTemplate3RemoteConfig.lfo1NativeLanguage

    val isEnableNativeLFO1HighFloor: Boolean
        get() = vslTemplate3RemoteConfig.lfo1NativeLanguageHigh ||
                vslTemplate3RemoteConfig.lfo1NativeLanguageHigh1 ||
                vslTemplate3RemoteConfig.lfo1NativeLanguageHigh2

    /**
     * LFO2 is enabled when any high-floor flag or the all-price flag is on.
     */
    val isEnableNativeLFO2: Boolean
        get() = isEnableNativeLFO2HighFloor ||
                vslTemplate3RemoteConfig.lfo2showNativeAllPrice

    val isEnableNativeLFO2HighFloor: Boolean
        get() = vslTemplate3RemoteConfig.lfo2showNativeHigh ||
                vslTemplate3RemoteConfig.lfo2showNativeHigh1 ||
                vslTemplate3RemoteConfig.lfo2showNativeHigh2

    fun preloadLFODup2Floor(activity: Activity) {
        NativeAdPreload.getInstance()
            .preloadFO(activity, NativeLFOConfig.getAdLFO2HighFloor())
    }

    fun preloadLFODup2Floor1(activity: Activity) {
        val isPreloaded =
            isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        // Skips this preload when PRELOAD_KEY_NATIVE_LFO2_2FLOOR already has a buffered ad.
        if (!isPreloaded) {
            NativeAdPreload.getInstance()
                .preloadFO(activity, NativeLFOConfig.getAdLFO2HighFloor1())
        }
    }

    private fun preloadLFODup2Floor2(activity: Activity) {
        NativeAdPreload.getInstance()
            .preloadFO(activity, NativeLFOConfig.getAdLFO2HighFloor2())
    }

    private fun preloadLFODupAllPrice(activity: Activity) {
        NativeAdPreload.getInstance()
            .preloadFO(activity, NativeLFOConfig.getAdLFO2AllPriceConfig())
    }

    suspend fun preloadNativeDupAtLFO1(activity: Activity) {
        val isReadyType1 =
            isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val isReadyType2 =
            isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        // Nothing new is preloaded while either of these two LFO2 keys already holds an ad.
        if (isReadyType1 || isReadyType2) return

        val isAllPrice = vslTemplate3RemoteConfig.lfo2showNativeAllPrice
        val isLfo2highFloor2 = vslTemplate3RemoteConfig.lfo2showNativeHigh2

        // Example: if all-price and high2 are both true, floor 2 loads first and all-price loads
        // only if no ad is returned for PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2. If both flags are false,
        // nothing is preloaded.
        val condition1 = isAllPrice && isLfo2highFloor2
        val condition2 = isAllPrice && !isLfo2highFloor2
        val condition3 = !isAllPrice && isLfo2highFloor2
        if (condition1) {
            preloadLFODup2Floor2(activity)

            // Fall back to the all-price ad only when the floor-2 ad did not load
            val nativeLFO2Floor2 = NativeAdPreload.getInstance()
                .getOrAwaitAdNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") as NativeResult.Loaded?
            val isShowFloor2 =
                !(nativeLFO2Floor2 == null || nativeLFO2Floor2.nativeAd == null)

            if (!isShowFloor2) {
                preloadLFODupAllPrice(activity)
            }
        } else if (condition2) {
            preloadLFODupAllPrice(activity)
        } else if (condition3) {
            preloadLFODup2Floor2(activity)
        }
    }
}
