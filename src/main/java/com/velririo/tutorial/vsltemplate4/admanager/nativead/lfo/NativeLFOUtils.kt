/*
 * Decides from remote config flags whether the two native ad slots, LFO1 and LFO2, are enabled,
 * reports their preload state, and starts their preloads through the shared NativeAdPreload
 * singleton. Every state check looks up that singleton's buffer, executor or stored ad under a
 * string key, so it only sees loads stored under those same keys. The suspend methods wait on one
 * floor's result with getOrAwaitAdNative before deciding whether to load a lower floor. They must
 * therefore run in a coroutine, which stays suspended until the first load settles.
 */
package com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo

import android.app.Activity
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig

object NativeLFOUtils {

    private fun preloadLF01NativeSingleId(activity: Activity, key: String) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.getAdLFO1SingleConfigWithKey(key))
    }

    private fun preloadLFODup2Floor2(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.getAdLFO2HighFloor2())
    }

    private fun preloadLFODupAllPrice(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.getAdLFO2AllPriceConfig())
    }

    fun isEnableNativeLFO1(): Boolean {
        // Enabled when any high floor flag is on or the plain language flag is true; because of
        // the == true comparisons, a null flag counts as off.
        return isEnableNativeLFO1HighFloor() || vslTemplate4RemoteConfig.lfo1NativeLanguage == true
    }

    fun isEnableNativeLFO1HighFloor(): Boolean {
        return (vslTemplate4RemoteConfig.lfo1NativeLanguageHigh == true) ||
                (vslTemplate4RemoteConfig.lfo1NativeLanguageHigh1 == true) ||
                (vslTemplate4RemoteConfig.lfo1NativeLanguageHigh2 == true)
    }

    fun isEnableNativeLFO2(): Boolean {
        // For example, all three high flags null and lfo2showNativeAllPrice true still enables
        // LFO2, through the all price flag alone.
        return isEnableNativeLFO2HighFloor() || vslTemplate4RemoteConfig.lfo2showNativeAllPrice == true
    }

    fun isEnableNativeLFO2HighFloor(): Boolean {
        return (vslTemplate4RemoteConfig.lfo2showNativeHigh == true) ||
                (vslTemplate4RemoteConfig.lfo2showNativeHigh1 == true) ||
                (vslTemplate4RemoteConfig.lfo2showNativeHigh2 == true)
    }

    /**
     * Checks only the two highest LFO1 keys, not the floor 2 key.
     */
    fun isPreloadLFO1Native2HighestIDFail() = AdUtils.isPreloadFailed("PRELOAD_KEY_NATIVE_LFO1_2FLOOR", "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")

    /**
     * Covers all four LFO2 keys: both high floors plus floor 2 and all price.
     */
    fun isPreloadLFO2Fail() = AdUtils.isPreloadFailed("PRELOAD_KEY_NATIVE_LFO2_2FLOOR", "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1", "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2", "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")

    fun isPreloadLFO2HighFloorLoadReady() = AdUtils.isPreloadReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR", "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")

    fun isPreloadLFO2HighFloorLoading() = AdUtils.isPreloadLoading("PRELOAD_KEY_NATIVE_LFO2_2FLOOR", "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")

    fun isPreloadNativeReady(preloadKey: String): Boolean {
        val list = NativeAdPreload.getInstance().getNativeAdBuffer(preloadKey)
        // Ready means the buffer under this key holds at least one ad, whether or not another load
        // is running.
        return !list.isEmpty()
    }

    /**
     * True when any of the three LFO1 high floor keys is loading or already holds an ad, as judged
     * by isPreloadingNative.
     */
    fun isPreloadingLFO1NativeHighFloorReady()= isPreloadingNative("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") ||
            isPreloadingNative("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") || isPreloadingNative("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")

    fun isPreloadingNative(preloadKey: String): Boolean {
        val preloadExecutor = NativeAdPreload.getInstance().getPreloadExecutorByKey(preloadKey)
        // A finished load also counts, since a stored ad makes this true; a key with no executor
        // and no stored ad gives false.
        return (preloadExecutor != null && preloadExecutor.isInProgress()) ||
                NativeAdPreload.getInstance().getAdNative(preloadKey) != null
    }

    // Loads the priority id first and falls back to the normal id only when it yields no ad.
    suspend fun preloadLF01NativeDoubleIds(activity: Activity, priorityKey: String, normalKey: String) {
        val adLFO1HigherFloor = NativeLFOConfig.getAdLFO1SingleConfigWithKey(priorityKey)
        val adLFO1SecondFloor = NativeLFOConfig.getAdLFO1SingleConfigWithKey(normalKey)

        // The two canShowAd flags give four cases: priority only, both, normal only, and neither,
        // which loads nothing.
        if (adLFO1HigherFloor.canShowAd && !adLFO1SecondFloor.canShowAd) {
            preloadLF01NativeSingleId(activity, priorityKey)
        } else if (adLFO1HigherFloor.canShowAd && adLFO1SecondFloor.canShowAd) {
            preloadLF01NativeSingleId(activity, priorityKey)
            // Suspends until the priority load settles; a result that is not Loaded, or a Loaded
            // result with a null ad, both start the normal id.
            val preloadResultHigher = NativeAdPreload.getInstance().getOrAwaitAdNative(priorityKey)
            if (preloadResultHigher !is NativeResult.Loaded || preloadResultHigher.nativeAd == null) {
                preloadLF01NativeSingleId(activity, normalKey)
            }
        } else if (!adLFO1HigherFloor.canShowAd && adLFO1SecondFloor.canShowAd) {
            preloadLF01NativeSingleId(activity, normalKey)
        }
    }

    suspend fun preloadLFO2With2HighestIds(activity: Activity) {
        // Passes floor then floor 1, highest first.
        AdUtils.preloadNativeWith2PriorityConfigs(activity, NativeLFOConfig.getAdLFO2HighFloor(), NativeLFOConfig.getAdLFO2HighFloor1())
    }

    suspend fun preloadLFO2With2SmallestIds(activity: Activity) {
        // Passes floor 2 then all price, the lower pair of LFO2 configs.
        AdUtils.preloadNativeWith2PriorityConfigs(activity, NativeLFOConfig.getAdLFO2HighFloor2(), NativeLFOConfig.getAdLFO2AllPriceConfig())
    }

    fun preloadLFODup2Floor(activity: Activity) {
        if (vslTemplate4RemoteConfig.lfo2showNativeHigh == true) {
            NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.getAdLFO2HighFloor())
        }
    }

    fun preloadLFODup2Floor1(activity: Activity) {
        // Floor 1 is loaded only while the top floor buffer is empty.
        if (isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) return
        if (vslTemplate4RemoteConfig.lfo2showNativeHigh1 == true) {
            NativeAdPreload.getInstance().preloadFO(activity, NativeLFOConfig.getAdLFO2HighFloor1())
        }
    }

    // Skipped when a high floor ad is already buffered; otherwise loads floor 2 and falls back to all price.
    suspend fun preloadNativeDupAtLFO1(activity: Activity) {
        val preloadNativeReady = isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val preloadNativeReady1 = isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        // Either top key holding an ad returns here, before any flag is read.
        if (preloadNativeReady || preloadNativeReady1) return
        // Flags are compared with == true and == false, so a null flag matches no branch; for
        // example, all price true with floor 2 null loads nothing.
        if (vslTemplate4RemoteConfig.lfo2showNativeAllPrice == true && vslTemplate4RemoteConfig.lfo2showNativeHigh2 == true) {
            preloadLFODup2Floor2(activity)
            // Waits for floor 2 to settle before deciding on all price, so in this branch the two
            // loads never run at once.
            val preloadReuslt2highestFloor = NativeAdPreload.getInstance().getOrAwaitAdNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
            if (preloadReuslt2highestFloor !is NativeResult.Loaded || preloadReuslt2highestFloor.nativeAd == null) {
                preloadLFODupAllPrice(activity)
            }
        } else if (vslTemplate4RemoteConfig.lfo2showNativeAllPrice == true && vslTemplate4RemoteConfig.lfo2showNativeHigh2 == false) {
            preloadLFODupAllPrice(activity)
        } else if (vslTemplate4RemoteConfig.lfo2showNativeAllPrice == false && vslTemplate4RemoteConfig.lfo2showNativeHigh2 == true) {
            preloadLFODup2Floor2(activity)
        }
    }
}
