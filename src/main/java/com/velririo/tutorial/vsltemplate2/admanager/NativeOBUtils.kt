/*
 * Starts native ad preloads for onboarding through NativeAdPreload.preloadFO, taking each config
 * from NativeOBConfig and reading layouts and flags from the template and remote config. Content
 * screens are preloaded by index. The full-screen ad is preloaded in stages: 2FLOOR first, then
 * 2FLOOR_1 only if 2FLOOR has no buffered ad. 2FLOOR_2 and the all-price key come last, and only
 * if neither earlier buffer holds an ad. Preload keys here must match the strings NativeOBConfig
 * switches on, or the all-price position is used instead.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import android.app.Activity
import com.velririo.ads.helper.adnative.params.NativeResult
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.preloadFO
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig

object NativeOBUtils {
    /**
     * listOnboarding[index] throws when index is outside the list. An entry with no native ids
     * yields a null config, which is still handed to preloadFO.
     */
    fun preloadNativeContentByIndex(activity: Activity, index: Int) {
        val onboardingConfig =
            VslTemplate2FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index]
        val nativeConfig = when (onboardingConfig.nativeAdConfig.nativeAdIds.isEmpty()) {
            true -> null
            else -> {
                NativeOBConfig.getNativeConfigOBContentByIndex(
                    index,
                    adUnitIds = onboardingConfig.nativeAdConfig.nativeAdIds,
                    layoutId = getLayoutNativeAdIdByIndex(index)
                )
            }
        }
        NativeAdPreload.instance.preloadFO(
            activity = activity,
            native = nativeConfig
        )
    }

    fun preloadNativeFullScr2Floor(activity: Activity) {
        val nativeConfig = NativeOBConfig.getNativeConfigOBFullScreenPreload(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
        )
        NativeAdPreload.instance.preloadFO(
            activity = activity,
            native = nativeConfig
        )
    }

    /**
     * Skipped once the 2FLOOR buffer holds an ad, so this key is only requested as a fallback.
     */
    fun preloadNativeFullScr2Floor1(activity: Activity) {
        if(!isPreloadFullScr2FloorReady(preloadKey = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            val nativeConfig = NativeOBConfig.getNativeConfigOBFullScreenPreload(
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
            )
            NativeAdPreload.instance.preloadFO(
                activity = activity,
                native = nativeConfig
            )
        }
    }

    /**
     * Does nothing if either earlier high-floor buffer already holds an ad. Otherwise the two
     * flags pick the work. With both the all-price and 2FLOOR_2 flags on, it preloads 2FLOOR_2 and
     * suspends until that result is known. With only one on, it preloads just that key; with both
     * off, it preloads nothing.
     */
    suspend fun preloadNativeFullScrAtOB2(activity: Activity) {
        val isPreloadFullScr2FloorReady = isPreloadFullScr2FloorReady(
            preloadKey = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
        )
        val isPreloadFullScr2Floor1Ready = isPreloadFullScr2FloorReady(
            preloadKey = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
        )

        if (isPreloadFullScr2FloorReady || isPreloadFullScr2Floor1Ready) return

        if (vslTemplate2RemoteConfig.obShowNativeAllPriceOBFullScr
            && vslTemplate2RemoteConfig.obShowNativeHighOBFullScr2
        ) {
            preloadNativeFullScr2Floor2(activity = activity)
            val nativeAd = NativeAdPreload.instance
                .getOrAwaitAdNative("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            // Fall back to the all-price ad when the high-floor one did not load
            if ((nativeAd as NativeResult.Loaded?)?.nativeAd == null) {
                preloadNativeFullScrAllPrice(activity = activity)
            }
        } else if (vslTemplate2RemoteConfig.obShowNativeAllPriceOBFullScr
            && !vslTemplate2RemoteConfig.obShowNativeHighOBFullScr2
        ) {
            preloadNativeFullScrAllPrice(activity = activity)
        } else if (!vslTemplate2RemoteConfig.obShowNativeAllPriceOBFullScr
            && vslTemplate2RemoteConfig.obShowNativeHighOBFullScr2
        ) {
            preloadNativeFullScr2Floor2(activity = activity)
        }

    }


    /**
     * Asks the preloader whether the key is available, unlike isPreloadFullScr2FloorReady, which
     * checks that the key's buffer is not empty.
     */
    private fun isPreloadFullScr2FloorExecuted(preloadKey: String): Boolean {
        return NativeAdPreload.instance.isPreloadAvailable(preloadKey)
    }

    private fun isPreloadFullScr2FloorReady(preloadKey: String): Boolean {
        return !NativeAdPreload.instance.getNativeAdBuffer(preloadKey).isEmpty()
    }

    private fun preloadNativeFullScr2Floor2(activity: Activity) {
        val nativeConfig = NativeOBConfig.getNativeConfigOBFullScreenPreload(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
        )
        NativeAdPreload.instance.preloadFO(
            activity = activity,
            native = nativeConfig
        )
    }

    private fun preloadNativeFullScrAllPrice(activity: Activity) {
        val nativeConfig = NativeOBConfig.getNativeConfigOBFullScreenPreload(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
        )
        NativeAdPreload.instance.preloadFO(
            activity = activity,
            native = nativeConfig
        )
    }

    /**
     * Screens 0, 1 and 3 pass their own remote layout value, the same indexes NativeOBConfig gives
     * remote flags; any other index falls back to getLayoutId() with no argument. Like
     * preloadNativeContentByIndex, it throws for an index outside listOnboarding.
     */
    fun getLayoutNativeAdIdByIndex(index: Int): Int {
        val onboardingConfig =
            VslTemplate2FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[index]
        when (index) {
            0 -> {
                return onboardingConfig.nativeAdConfig.getLayoutId(
                    remoteLayoutValue = vslTemplate2RemoteConfig.ob1LayoutNativeAd
                )
            }

            1 -> {
                return onboardingConfig.nativeAdConfig.getLayoutId(
                    remoteLayoutValue = vslTemplate2RemoteConfig.ob2LayoutNativeAd
                )
            }

            3 -> {
                return onboardingConfig.nativeAdConfig.getLayoutId(
                    remoteLayoutValue = vslTemplate2RemoteConfig.ob4LayoutNativeAd
                )
            }
        }
        return onboardingConfig.nativeAdConfig.getLayoutId()
    }

    /**
     * True when any of the three high-floor flags or the all-price flag is on; this becomes
     * canShowAd of the merged full-screen config.
     */
    fun isEnableNativeFullScreen(): Boolean {
        return isEnableNativeFullScreenHigh()
                || vslTemplate2RemoteConfig.obShowNativeAllPriceOBFullScr
    }

    fun isEnableNativeFullScreenHigh(): Boolean {
        return vslTemplate2RemoteConfig.obShowNativeHighOBFullScr
                || vslTemplate2RemoteConfig.obShowNativeHighOBFullScr1
                || vslTemplate2RemoteConfig.obShowNativeHighOBFullScr2
    }

    /**
     * True if any of the four full-screen keys, all-price included, reports available.
     */
    fun isNativeFullScreenPreloadAvailable(): Boolean {
        return isPreloadFullScr2FloorExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                || isPreloadFullScr2FloorExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                || isPreloadFullScr2FloorExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                || isPreloadFullScr2FloorExecuted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }
}
