/*
 * Builds the NativeConfig objects for the onboarding native ads: which ad unit ids to load, which
 * layout to use, the preload key, and whether the ad may be shown. For the first onboarding screen
 * and the full-screen ad, it checks three 2FLOOR preload keys in a fixed order and takes the first
 * one whose ad is already preloaded. It then combines that config with an all-price config, either
 * as a high/low priority AdUnitIdDouble or by falling back to the all-price config alone. Ad ids
 * come from the template's onboarding list, and the on/off flags come from
 * vslTemplate3RemoteConfig. Content screens get a config keyed by their index.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

object NativeOBConfig {
    /**
     * The three 2FLOOR keys are checked in order and the first preloaded one wins. If none is
     * available, firstConfig is null and the all-price config supplies the preload key and layout.
     * For example, if only _2FLOOR_1 is preloaded, preloadKey becomes
     * "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1".
     */
    fun getNativeConfigOB1Showing(): NativeConfig {
         return when {
            NativeAdPreload.instance.isPreloadAvailable("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
            NativeAdPreload.instance.isPreloadAvailable("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            NativeAdPreload.instance.isPreloadAvailable("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
            else -> null
        }.let { firstConfig ->
             val adOBAllPrice = getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")

             val adUnitIds = getNativeOB1AdUnitIdShowing(firstConfig, adOBAllPrice)
             val preloadKey = firstConfig?.preloadKey ?: adOBAllPrice.preloadKey
             // Every branch of getAdOB1SingleConfigWithKey uses getLayoutNativeAdIdByIndex(0), so
             // both sides of this if give the same layout.
             val layoutId = if (firstConfig != null) {
                 firstConfig.layoutId
             } else {
                 adOBAllPrice.layoutId
             }

             // canShowAd comes from NativeOBUtils.isEnableNativeOB1, not from the chosen config's
             // own flag.
             NativeConfig(
                adUnitId = adUnitIds,
                layoutId = layoutId,
                preloadKey = preloadKey,
                canPreloadAd = true,
                canShowAd = NativeOBUtils.isEnableNativeOB1(),
            )
        }
    }

    /**
     * Same selection as OB1, but every lookup can return null when the onboarding list has no
     * OnboardingAdFullScreen entry.
     */
    fun getNativeConfigOBFullScreenShowing(): NativeConfig? {
        val floorConfig = when {
            NativeAdPreload.instance.isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
                getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")

            NativeAdPreload.instance.isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
                getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")

            NativeAdPreload.instance.isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ->
                getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")

            else -> null
        }

        val allPriceConfig =
            getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        val adUnitIds = getNativeFullScrAdUnitIdShowing(
            highFloorConfig = floorConfig,
            allPriceConfig = allPriceConfig
        )

        val preloadKey = floorConfig?.preloadKey ?: allPriceConfig?.preloadKey
        val layoutId = floorConfig?.layoutId ?: allPriceConfig?.layoutId

        // Returns null when no usable ad unit, layout or non-empty preload key came out of the
        // configs, so callers must handle a missing full-screen ad.
        if (adUnitIds == null || layoutId == null || preloadKey.isNullOrEmpty()) {
            return null
        }

        return NativeConfig(
            adUnitId = adUnitIds,
            layoutId = layoutId,
            preloadKey = preloadKey,
            canPreloadAd = true,
            canShowAd = NativeOBUtils.isEnableNativeFullScreen,
        )
    }

    /**
     * Both configs come from the same onboarding lookup. So whenever highFloorConfig is non-null,
     * the all-price config was built too, which the !! relies on. The casts expect each single-key
     * config to hold an AdUnitIdSingle.
     */
    private fun getNativeFullScrAdUnitIdShowing(
        highFloorConfig: NativeConfig?,
        allPriceConfig: NativeConfig?
    ): AdUnitId? {
        if (highFloorConfig != null) {
            // With the all-price flag on, the floor id is tried first and the all-price id is the
            // low-priority fallback. With the flag off, only the floor id is used.
            return if (vslTemplate3RemoteConfig.obShowNativeAllPriceOBFullScr) {
                AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (highFloorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                highFloorConfig.adUnitId
            }
        }else {
            // Nothing was preloaded here, yet the high-floor path is enabled. The first 2FLOOR id
            // is then paired with all-price even though its ad is not loaded yet.
            if (NativeOBUtils.isEnableNativeFullScreenHigh) {
                val highFloor = getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                    ?: return null
                return AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (highFloor!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }else {
                return allPriceConfig?.adUnitId
            }
        }
    }


    /**
     * OB1 counterpart of getNativeFullScrAdUnitIdShowing. Because allPriceConfig is never null
     * here, the result is never null either.
     */
    private fun getNativeOB1AdUnitIdShowing(
        highFloorConfig: NativeConfig?,
        allPriceConfig: NativeConfig
    ): AdUnitId {
        if (highFloorConfig != null) {
            return if (vslTemplate3RemoteConfig.obShowNativeOb1) {
                AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (highFloorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }else highFloorConfig.adUnitId
        }else {
            // With no preloaded floor ad, the high-floor flag decides between pairing _2FLOOR with
            // all-price and using all-price alone.
            return if (NativeOBUtils.isEnableNativeOB1HighFloor()) {
                val floorConfig = getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }else allPriceConfig.adUnitId
        }
    }

    /**
     * Returns null only when listOnboarding has no OnboardingAdFullScreen entry. Otherwise the
     * first such entry supplies both the ids and the layout.
     */
    fun getNativeConfigOBFullScreenPreload(preloadKey: String): NativeConfig? {
        val data: OnboardingConfig.IOnboardingData.OnboardingAdFullScreen = VslTemplate3FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding.firstNotNullOfOrNull { data ->
            when (data) {
                is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen -> {
                    return@firstNotNullOfOrNull data
                }
                else -> null
            }
        } ?: return null

        // The three 2FLOOR keys map to nativeAdIds[0..2]. Any other key, including ALL_PRICE, maps
        // to index 3, so nativeAdIds needs at least four entries or the index access throws.
        val (adUnitId, enabledOB) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> {
                data.nativeAdConfig.nativeAdIds[0] to vslTemplate3RemoteConfig.obShowNativeHighOBFullScr
            }

            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> {
                data.nativeAdConfig.nativeAdIds[1] to vslTemplate3RemoteConfig.obShowNativeHighOBFullScr1
            }

            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> {
                data.nativeAdConfig.nativeAdIds[2] to vslTemplate3RemoteConfig.obShowNativeHighOBFullScr2
            }

            else -> {
                data.nativeAdConfig.nativeAdIds[3] to vslTemplate3RemoteConfig.obShowNativeAllPriceOBFullScr
            }
        }

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(adUnitId),
            layoutId = data.nativeAdConfig.getLayoutId(),
            canPreloadAd = true,
            preloadKey = preloadKey,
            canShowAd = enabledOB
        )
    }

    /**
     * Reads the first onboarding entry, so listOnboarding must not be empty. Unrecognised keys
     * fall to the else branch and use the last id.
     */
    fun getAdOB1SingleConfigWithKey(key: String): NativeConfig {
        // For example, with four ids, _2FLOOR uses index 0 and ALL_PRICE uses index 3, which is
        // the last id.
        val data = VslTemplate3FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[0]
        return when (key) {
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR" -> {
                NativeConfig(
                    adUnitId = AdUtils.createAdUnitId(data.nativeAd.nativeAdIds[0]),
                    canPreloadAd = true,
                    layoutId = NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    preloadKey = key,
                    canShowAd = vslTemplate3RemoteConfig.obShowNativeHighOB1
                )
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" -> {
                NativeConfig(
                    adUnitId = AdUtils.createAdUnitId(data.nativeAd.nativeAdIds[1]),
                    canPreloadAd = true,
                    layoutId = NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    preloadKey = key,
                    canShowAd = vslTemplate3RemoteConfig.obShowNativeHigh1OB1
                )
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" -> {
                NativeConfig(
                    adUnitId = AdUtils.createAdUnitId(data.nativeAd.nativeAdIds[2]),
                    canPreloadAd = true,
                    layoutId = NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    preloadKey = key,
                    canShowAd = vslTemplate3RemoteConfig.obShowNativeHigh2OB1
                )
            }

            else -> {
                //last id is all price
                NativeConfig(
                    adUnitId = AdUtils.createAdUnitId(data.nativeAd.nativeAdIds.last()),
                    layoutId = NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    canPreloadAd = true,
                    preloadKey = key,
                    canShowAd = vslTemplate3RemoteConfig.obShowNativeOb1
                )
            }
        }
    }


    /**
     * Builds a config for an onboarding content screen from an ad id list supplied by the caller.
     */
    fun getNativeConfigOBContentByIndex(
        index: Int,
        adUnitIds: List<String>,
        layoutId: Int
    ): NativeConfig {
        // Only indices 0, 1 and 3 have flags. Any other index, such as 2, keeps all ids but gets
        // canShowAd false.
        val (adIds,enabled) = when(index) {
            0 -> {
                // When the high flag is off, only the last id (the all-price one) is kept. In that
                // case an empty adUnitIds makes last() throw NoSuchElementException.
                val ids = if (vslTemplate3RemoteConfig.obShowNativeHighOB1) adUnitIds else listOf(adUnitIds.last())
                ids to vslTemplate3RemoteConfig.obShowNativeOb1
            }
            1 -> {
                val ids = if (vslTemplate3RemoteConfig.obShowNativeHighOB2) adUnitIds else listOf(adUnitIds.last())
                ids to vslTemplate3RemoteConfig.obShowNativeOb2
            }
            3 -> {
                val ids = if (vslTemplate3RemoteConfig.obShowNativeHighOB4) adUnitIds else listOf(adUnitIds.last())
                ids to vslTemplate3RemoteConfig.obShowNativeOb4
            }
            else -> {
                adUnitIds to false
            }
        }
        // The key is one-based, so index 0 gives "PRELOAD_KEY_OB_CONTENT_BY_INDEX_1". Calls with
        // the same index therefore share one preload slot.
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*adIds.toTypedArray()),
            canPreloadAd = true,
            layoutId = layoutId,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_" + (index + 1),
            canShowAd = enabled
        )
    }
}
