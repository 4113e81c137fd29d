/*
 * Picks which native ads the onboarding screens preload, and checks whether they are ready. It
 * reads switches from vslTemplate3RemoteConfig, builds configs through NativeOBConfig and passes
 * them to the shared NativeAdPreload instance under PreloadManager keys. Readiness is read per key
 * from that shared instance, so ads preloaded by one method are seen by all the others. The
 * suspend methods run a waterfall: they preload a priority key, wait for its result with
 * getOrAwaitAdNative and only then start a fallback key. Callers must run them in a coroutine.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import android.app.Activity
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

object NativeOBUtils {
    var isExecutedPreloadNativeOB1 = false

    /**
     * True only when the NativeAdPreload buffer for this key is non-empty.
     */
    fun isPreloadNativeReady(preloadKey: String): Boolean {
        return !NativeAdPreload.getInstance().getNativeAdBuffer(preloadKey).isEmpty()
    }

    /**
     * Returns NativeAdPreload.isPreloadAvailable for the key, unlike isPreloadNativeReady, which
     * checks the buffer contents.
     */
    private fun isPreloadNativeExecuted(preloadKey: String): Boolean {
        return NativeAdPreload.getInstance().isPreloadAvailable(preloadKey)
    }

    /**
     * The index must be inside listOnboarding and its entry must be an IOnboardingData, or the get
     * or the cast throws. Pages 0, 1 and 3 take their layout from the OB1, OB2 and OB4 remote
     * values. Index 2 and any higher index use the default getLayoutId().
     */
    fun getLayoutNativeAdIdByIndex(index: Int): Int {
        val indexOB = (VslTemplate3FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding
            .get(index) as OnboardingConfig.IOnboardingData).nativeAdConfig
        return when (index) {
            0 -> indexOB.getLayoutId(vslTemplate3RemoteConfig.ob1LayoutNativeAd)
            1 -> indexOB.getLayoutId(vslTemplate3RemoteConfig.ob2LayoutNativeAd)
            3 -> indexOB.getLayoutId(vslTemplate3RemoteConfig.ob4LayoutNativeAd)
            else -> indexOB.getLayoutId()
        }
    }

    /**
     * With no native ad ids for the page, null is passed to preloadFO instead of a config.
     */
    fun preloadNativeContentByIndex(activity: Activity, index: Int) {
        val configOnboardingContent = (VslTemplate3FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding
            .get(index) as OnboardingConfig.IOnboardingData).nativeAdConfig
        NativeAdPreload.getInstance().preloadFO(activity,
            if (!configOnboardingContent.nativeAdIds.isEmpty())
                NativeOBConfig.getNativeConfigOBContentByIndex(
                    index, configOnboardingContent.nativeAdIds,
                    getLayoutNativeAdIdByIndex(index)
                )
            else null
        )
    }

    //region Onboarding 1
    fun preloadNativeOB1SingleId(activity: Activity, key: String) {
        NativeAdPreload.getInstance().preloadFO(activity,
            NativeOBConfig.getAdOB1SingleConfigWithKey(key)
        )
    }

    /**
     * Two-key waterfall driven by each key's canShowAd. If only one key is enabled, that key alone
     * is preloaded. If both are enabled, the priority key loads first and this suspends until its
     * result arrives. The normal key then loads only if that result is not Loaded or holds a null
     * ad, so a failed priority load leads to exactly one normal load. If neither is enabled,
     * nothing is preloaded.
     */
    suspend fun preloadNativeOB1DoubleIds(
        activity: Activity,
        priorityKey: String,
        normalKey: String
    ) {
        val adPriorityConfig1 = NativeOBConfig.getAdOB1SingleConfigWithKey(priorityKey)
        val adPriorityConfig2 = NativeOBConfig.getAdOB1SingleConfigWithKey(normalKey)

        if (adPriorityConfig1.canShowAd && !adPriorityConfig2.canShowAd) {
            preloadNativeOB1SingleId(activity, priorityKey)
        } else if (adPriorityConfig1.canShowAd && adPriorityConfig2.canShowAd) {
            preloadNativeOB1SingleId(activity, priorityKey)
            val adPriorityBuffer1 = NativeAdPreload.getInstance().getOrAwaitAdNative(priorityKey)
            if (adPriorityBuffer1 !is NativeResult.Loaded || adPriorityBuffer1.nativeAd == null) {
                preloadNativeOB1SingleId(activity, normalKey)
            }
        } else if (!adPriorityConfig1.canShowAd && adPriorityConfig2.canShowAd) {
            preloadNativeOB1SingleId(activity, normalKey)
        }
    }

    /**
     * True if any of the three OB1 high-floor buffers holds an ad; the OB1 all-price key is not
     * checked.
     */
    fun isPreloadOB1NativeHighFloorReady(): Boolean {
        return isPreloadNativeReady(PreloadManager.PRELOAD_KEY_NATIVE_OB1_2FLOOR)
                || isPreloadNativeReady(PreloadManager.PRELOAD_KEY_NATIVE_OB1_2FLOOR_1)
                || isPreloadNativeReady(PreloadManager.PRELOAD_KEY_NATIVE_OB1_2FLOOR_2)
    }

    fun isEnableNativeOB1HighFloor(): Boolean {
        return vslTemplate3RemoteConfig.obShowNativeHighOB1
                || vslTemplate3RemoteConfig.obShowNativeHigh1OB1
                || vslTemplate3RemoteConfig.obShowNativeHigh2OB1
    }

    /**
     * Native on onboarding 1 is on when any high-floor switch or the plain OB1 switch is set.
     */
    fun isEnableNativeOB1(): Boolean {
        return isEnableNativeOB1HighFloor() || vslTemplate3RemoteConfig.obShowNativeOb1
    }
    //endregion Onboarding 1

    //region Onboarding 2 + 3 + 4
    fun preloadNativeFullScr2Floor(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity,
            NativeOBConfig.getNativeConfigOBFullScreenPreload(
                PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR
            )
        )
    }

    /**
     * Skips the 2FLOOR_1 load when the 2FLOOR buffer already holds an ad.
     */
    fun preloadNativeFullScr2Floor1(activity: Activity) {
        if (!isPreloadNativeReady(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR))
            NativeAdPreload.getInstance().preloadFO(activity,
                NativeOBConfig.getNativeConfigOBFullScreenPreload(
                    PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1
                )
            )
    }

    private fun preloadNativeFullScr2Floor2(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity,
            NativeOBConfig.getNativeConfigOBFullScreenPreload(
                PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2
            )
        )
    }

    private fun preloadNativeFullScrAllPrice(activity: Activity) {
        NativeAdPreload.getInstance().preloadFO(activity,
            NativeOBConfig.getNativeConfigOBFullScreenPreload(
                PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE
            )
        )
    }

    /**
     * Does nothing while 2FLOOR or 2FLOOR_1 already holds an ad. If all-price and high-floor 2 are
     * both on, it loads 2FLOOR_2, waits for the result, and loads ALL_PRICE if that result is not
     * Loaded or holds a null ad. If only all-price is on, it loads ALL_PRICE directly. If only
     * high-floor 2 is on, it loads 2FLOOR_2 with no fallback. If neither is on, nothing loads.
     */
    suspend fun preloadNativeFullScrAtOB2(activity: Activity) {
        if (!isPreloadNativeReady(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR)
            && !isPreloadNativeReady(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1)
        ) {
            if (vslTemplate3RemoteConfig.obShowNativeAllPriceOBFullScr) {
                if (vslTemplate3RemoteConfig.obShowNativeHighOBFullScr2) {
                    preloadNativeFullScr2Floor2(activity)
                    val adPriorityBuffer =
                        NativeAdPreload.getInstance().getOrAwaitAdNative(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2)
                    if (adPriorityBuffer !is NativeResult.Loaded || adPriorityBuffer.nativeAd == null) {
                        preloadNativeFullScrAllPrice(activity)
                    }
                } else {
                    preloadNativeFullScrAllPrice(activity)
                }
            } else {
                if (vslTemplate3RemoteConfig.obShowNativeHighOBFullScr2) {
                    preloadNativeFullScr2Floor2(activity)
                }
            }
        }
    }

    /**
     * Checks all four full-screen keys, so a preload started on any path above counts.
     */
    val isNativeFullScreenPreloadAvailable: Boolean
        get() = (isPreloadNativeExecuted(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR)
                || isPreloadNativeExecuted(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1)
                || isPreloadNativeExecuted(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2)
                || isPreloadNativeExecuted(PreloadManager.PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE))

    /**
     * Recomputed on each read from the three high-floor switches and the all-price switch.
     */
    val isEnableNativeFullScreen: Boolean
        get() = isEnableNativeFullScreenHigh || vslTemplate3RemoteConfig.obShowNativeAllPriceOBFullScr

    val isEnableNativeFullScreenHigh: Boolean
        get() = vslTemplate3RemoteConfig.obShowNativeHighOBFullScr
                || vslTemplate3RemoteConfig.obShowNativeHighOBFullScr1
                || vslTemplate3RemoteConfig.obShowNativeHighOBFullScr2
    //endregion Onboarding 2 + 3 + 4
}
