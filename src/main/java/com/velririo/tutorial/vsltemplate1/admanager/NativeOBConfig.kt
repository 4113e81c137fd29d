/*
 * Builds NativeConfig objects for onboarding native ads, both for the full-screen slot and for
 * content pages chosen by index. Full-screen configs come from the first OnboardingAdFullScreen
 * entry in VslFirstOpenSDK.configTemplate. Each preload key selects one of four ids in nativeAdIds
 * together with a matching remote flag. getNativeConfigOBFullScreenShowing picks the first
 * high-floor key whose preload is available, combines it with the all-price config to get the ad
 * unit id, key and layout, and returns null if any of these cannot be resolved. Content configs
 * use either the whole id list or only its last id, depending on a per-page flag.
 */
package com.velririo.tutorial.vsltemplate1.admanager

import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

object NativeOBConfig {
    fun getNativeConfigOBFullScreenShowing(): NativeConfig? {
        // Keys are checked in order 2FLOOR, 2FLOOR_1, 2FLOOR_2, and the first with an available
        // preload wins. The result is null when none is available.
        val nativeConfigFullScrHigh = when {
            NativeAdPreload.getInstance().isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> {
                NativeOBConfig.getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            }
            NativeAdPreload.getInstance().isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> {
                NativeOBConfig.getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            }
            NativeAdPreload.getInstance().isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
                NativeOBConfig.getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            }
            else -> null
        }

        // Built whether or not a high-floor config was found. It is null only when there is no
        // full-screen onboarding entry.
        val nativeConfigFullAllPrice = getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        // Get ad unit id
        val adUnitId = NativeOBConfig.getNativeFullScrAdUnitIdShowing(nativeConfigFullScrHigh, nativeConfigFullAllPrice)
        // Key and layout prefer the high-floor config and fall back to the all-price one.
        val preloadKey = (nativeConfigFullScrHigh?.preloadKey ?: nativeConfigFullAllPrice?.preloadKey)
        val layoutId = (nativeConfigFullScrHigh?.layoutId ?: nativeConfigFullAllPrice?.layoutId)
        // canShowAd comes from NativeOBUtils.isEnableNativeFullScreen, not from the per-key flags
        // of the configs built above.
        val isRequestLargeAspectRatioImages = NativeOBUtils.isEnableNativeFullScreen

        // For example, with no full-screen onboarding entry both configs are null, the ad unit id
        // resolves to null, and so does this result.
        if (adUnitId == null || layoutId == null || preloadKey.isNullOrEmpty()) {
            return null
        }

        return NativeConfig(
            adUnitId,
            layoutId,
            canPreloadAd = true,
            preloadKey = preloadKey,
            canShowAd = isRequestLargeAspectRatioImages
        )
    }

    /**
     * Chooses the ad unit id to show: a high-floor id alone, a high plus all-price pair, or the
     * all-price id alone.
     */
    private fun getNativeFullScrAdUnitIdShowing(highConfig: NativeConfig?, allPriceConfig: NativeConfig?): AdUnitId? {
        if (highConfig != null) {
            // When the all-price flag is on, the two single ids are paired in the order high then
            // all-price.
            return if (vslRemoteFirstOpen.obShowNativeAllPriceOBFullScr) {
                AdUnitId.AdUnitIdDouble(
                    ((highConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId),
                    ((allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId)
                )
            } else {
                highConfig.adUnitId
            }
        }

        // No high-floor preload is available but high floor is enabled. The pair is then built
        // from the first high id (2FLOOR), or null is returned if that config cannot be built.
        if (NativeOBUtils.isEnableNativeFullScreenHigh) {
            val highConfigPreload = getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                ?: return null

            return AdUnitId.AdUnitIdDouble(
                ((highConfigPreload!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId),
                ((allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId)
            )
        }

        // return all price if default
        return allPriceConfig?.adUnitId
    }

    /**
     * Maps the key to an index: 2FLOOR gives 0, 2FLOOR_1 gives 1, 2FLOOR_2 gives 2, and any other
     * key gives 3, the all-price id. The layout id is the same for every key.
     */
    fun getNativeConfigOBFullScreenPreload(highOrAllPrice: String): NativeConfig? {
        val configTemplate = VslFirstOpenSDK.configTemplate

        // Returns null when the onboarding list has no full-screen ad entry.
        val nativeData = configTemplate.onboardingConfig.listOnboarding.firstOrNull { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen } ?: return null

        val (adId, isEnableNative) = when (highOrAllPrice) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> {
                nativeData.nativeAdConfig.nativeAdIds[0].let {
                    it to vslRemoteFirstOpen.obShowNativeHighOBFullScr
                }
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> {
                nativeData.nativeAdConfig.nativeAdIds[1].let {
                    it to vslRemoteFirstOpen.obShowNativeHighOBFullScr1
                }
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> {
                nativeData.nativeAdConfig.nativeAdIds[2].let {
                    it to vslRemoteFirstOpen.obShowNativeHighOBFullScr2
                }
            }
            else -> {
                nativeData.nativeAdConfig.nativeAdIds[3].let {
                    it to vslRemoteFirstOpen.obShowNativeAllPriceOBFullScr
                }
            }
        }

        val adUnitId = AdUtils.createAdUnitId(adId)
        val nativeLayoutId = nativeData.nativeAdConfig.getLayoutId()

        return NativeConfig(
            adUnitId,
            nativeLayoutId,
            canPreloadAd = true,
            preloadKey = highOrAllPrice,
            canShowAd = isEnableNative
        )
    }

    /**
     * Indexes 0, 1 and 3 use the flags for onboarding pages 1, 2 and 4. Index 2 and any other
     * index keep the full list but are built with canShowAd false.
     */
    fun getNativeConfigOBContentByIndex(index: Int, adUnitIdLists: List<String>, nativeLayout: Int): NativeConfig {
        val (adUnitIds, isEnable) = when (index) {
            0 -> {
                // When the high flag is on, every id is passed. When it is off, only the last one
                // is used, so a list [a, b, c] becomes [c].
                val adUnitIds = if (vslRemoteFirstOpen.obShowNativeHighOB1) {
                    adUnitIdLists
                } else {
                    listOf(adUnitIdLists.last())
                }
                val isEnabled = vslRemoteFirstOpen.obShowNativeOb1

                adUnitIds to isEnabled
            }
            1 -> {
                val adUnitIds = if (vslRemoteFirstOpen.obShowNativeHighOB2) {
                    adUnitIdLists
                } else {
                    listOf(adUnitIdLists.last())
                }
                val isEnabled = vslRemoteFirstOpen.obShowNativeOb2

                adUnitIds to isEnabled
            }
            3 -> {
                val adUnitIds = if (vslRemoteFirstOpen.obShowNativeHighOB4) {
                    adUnitIdLists
                } else {
                    listOf(adUnitIdLists.last())
                }
                val isEnabled = vslRemoteFirstOpen.obShowNativeOb4

                adUnitIds to isEnabled
            }
            else -> {
                adUnitIdLists to false
            }
        }

        // The preload key uses the 1-based page number, so index 0 gives
        // PRELOAD_KEY_OB_CONTENT_BY_INDEX_1.
        return NativeConfig(
            AdUtils.createAdUnitId(*adUnitIds.toTypedArray()),
            nativeLayout,
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
            canShowAd = isEnable
        )
    }
}
