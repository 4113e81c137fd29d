/*
 * Turns the onboarding template and remote-config flags into NativeConfig objects for onboarding
 * native ads. Content screens get a config keyed by their position. The full-screen ad uses one
 * onboarding entry whose nativeAdIds hold high-floor ids at positions 0 to 2 and an all-price id
 * at position 3. getNativeConfigOBFullScreenPreload builds the per-key configs used for
 * preloading. getNativeConfigOBFullScreenShowing later takes the first high-floor key the
 * preloader reports available and merges it with the all-price config into one config for display.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

object NativeOBConfig {
    /**
     * Screens 0, 1 and 3 read their own remote flags: when the high flag is off only the last id
     * in adUnitIds is kept, otherwise the whole list is passed on. Any other index keeps all ids
     * but sets canShowAd to false. The key is one-based, so index 0 gives
     * PRELOAD_KEY_OB_CONTENT_BY_INDEX_1. adUnitIds must not be empty, since last() throws on an
     * empty list; preloadNativeContentByIndex skips this call in that case.
     */
    fun getNativeConfigOBContentByIndex(
        index: Int, adUnitIds: List<String>, layoutId: Int
    ): NativeConfig {
        val listAdUnitIDs: List<String>
        val isShowing: Boolean

        when (index) {
            0 -> {
                listAdUnitIDs =
                    if (!vslTemplate2RemoteConfig.obShowNativeHighOB1) listOf(adUnitIds.last()) else adUnitIds
                isShowing = vslTemplate2RemoteConfig.obShowNativeOb1
            }

            1 -> {
                listAdUnitIDs =
                    if (!vslTemplate2RemoteConfig.obShowNativeHighOB2) listOf(adUnitIds.last()) else adUnitIds
                isShowing = vslTemplate2RemoteConfig.obShowNativeOb2
            }

            3 -> {
                listAdUnitIDs =
                    if (!vslTemplate2RemoteConfig.obShowNativeHighOB4) listOf(adUnitIds.last()) else adUnitIds
                isShowing = vslTemplate2RemoteConfig.obShowNativeOb4
            }

            else -> {
                listAdUnitIDs = adUnitIds
                isShowing = false
            }
        }
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*listAdUnitIDs.toTypedArray()),
            layoutId = layoutId,
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_" + (index + 1),
            canShowAd = isShowing
        )
    }


    /**
     * Returns null when no onboarding entry is an OnboardingAdFullScreen. Otherwise it maps the
     * key to a position in that entry's nativeAdIds: 2FLOOR to 0, 2FLOOR_1 to 1 and 2FLOOR_2 to 2.
     * Any other key, ALL_PRICE included, goes to 3 with the all-price flag. The list must be long
     * enough for the chosen position or the index access throws. The layout comes from
     * getLayoutId() with no remote value.
     */
    fun getNativeConfigOBFullScreenPreload(preloadKey: String): NativeConfig? {
        val configTemplate = VslTemplate2FirstOpenSDK.configTemplate
        val onboardings = configTemplate.onboardingConfig.listOnboarding
        val onboardingFullScreen = onboardings.firstOrNull {
            it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
        } ?: return null
        var adUnitId: AdUnitId
        var isShowing: Boolean
        when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> {
                val idOB =
                    onboardingFullScreen.nativeAdConfig.nativeAdIds[0]
                adUnitId = AdUtils.createAdUnitId(idOB)
                isShowing = vslTemplate2RemoteConfig.obShowNativeHighOBFullScr
            }

            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> {
                val idOB =
                    onboardingFullScreen.nativeAdConfig.nativeAdIds[1]
                adUnitId = AdUtils.createAdUnitId(idOB)
                isShowing = vslTemplate2RemoteConfig.obShowNativeHighOBFullScr1
            }

            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> {
                val idOB =
                    onboardingFullScreen.nativeAdConfig.nativeAdIds[2]
                adUnitId = AdUtils.createAdUnitId(idOB)
                isShowing = vslTemplate2RemoteConfig.obShowNativeHighOBFullScr2
            }

            else -> {
                val idOB = onboardingFullScreen.nativeAdConfig.nativeAdIds[3]
                adUnitId = AdUtils.createAdUnitId(idOB)
                isShowing = vslTemplate2RemoteConfig.obShowNativeAllPriceOBFullScr
            }
        }

        return NativeConfig(
            adUnitId = adUnitId,
            layoutId = onboardingFullScreen.nativeAdConfig.getLayoutId(),
            canPreloadAd = true,
            preloadKey = preloadKey,
            canShowAd = isShowing
        )
    }

    /**
     * With no high-floor config and any high flag on, the 2FLOOR id becomes the high-priority half
     * of a double id and the all-price id the low half; with every high flag off, only the
     * all-price id is used. A given high-floor config is used alone when the all-price flag is off
     * and is paired with the all-price id otherwise. Both configs come from the same full-screen
     * entry lookup, so a non-null high config implies a non-null all-price one. The casts require
     * each to carry an AdUnitIdSingle.
     */
    private fun getNativeFullScrAdUnitIdShowing(
        highFloorConfig: NativeConfig?,
        allPriceConfig: NativeConfig?
    ): AdUnitId? {
        when (highFloorConfig) {
            null -> {
                return if (NativeOBUtils.isEnableNativeFullScreenHigh()) {
                    val fullScr2Floor = getNativeConfigOBFullScreenPreload(
                        "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                    ) ?: return null
                    AdUnitId.AdUnitIdDouble(
                        adUnitIdHighPriority = (fullScr2Floor!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                        adUnitIdLowPriority = (allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                } else {
                    allPriceConfig?.adUnitId
                }
            }

            else -> {
                if (!vslTemplate2RemoteConfig.obShowNativeAllPriceOBFullScr) {
                    return highFloorConfig.adUnitId
                }
                return AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (highFloorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )

            }
        }
    }

    /**
     * Checks the high-floor keys in the order 2FLOOR, 2FLOOR_1, 2FLOOR_2. For example, if only
     * 2FLOOR_1 is available and the all-price flag is on, the result pairs nativeAdIds[1] with
     * nativeAdIds[3] under key 2FLOOR_1. Key and layout fall back to the all-price config, and
     * null is returned when the id, layout or key is missing.
     */
    fun getNativeConfigOBFullScreenShowing(): NativeConfig? {
        val nativeConfigHigh: NativeConfig? = when {
            NativeAdPreload.instance.isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> {
                getNativeConfigOBFullScreenPreload(
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                )
            }

            NativeAdPreload.instance
                .isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> {
                getNativeConfigOBFullScreenPreload(
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                )
            }

            NativeAdPreload.instance
                .isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
                getNativeConfigOBFullScreenPreload(
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
                )
            }

            else -> {
                null
            }
        }
        val nativeConfigAllPrice =
            getNativeConfigOBFullScreenPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val adUnitId = getNativeFullScrAdUnitIdShowing(nativeConfigHigh, nativeConfigAllPrice)
        val preloadKey = nativeConfigHigh?.preloadKey ?: nativeConfigAllPrice?.preloadKey
        val layoutId = nativeConfigHigh?.layoutId ?: nativeConfigAllPrice?.layoutId
        if (adUnitId == null || layoutId == null || preloadKey.isNullOrEmpty()) {
            return null
        }
        return NativeConfig(
            adUnitId = adUnitId,
            layoutId = layoutId,
            canPreloadAd = true,
            preloadKey = preloadKey,
            canShowAd = NativeOBUtils.isEnableNativeFullScreen()
        )
    }

}
