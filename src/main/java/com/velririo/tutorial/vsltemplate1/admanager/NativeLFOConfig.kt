/*
 * Builds native ad configs for the two language screens from the template's language config and
 * remote flags. LFO1 has a single config. LFO2 has an all-price unit at index 3 and three
 * high-floor units at indexes 0 to 2, each with its own preload key and show flag.
 * nativeConfigDupShowing picks a high-floor config whose preload is ready, or else one still
 * loading. getDupAdUnitIdShowing then pairs that config with the all-price unit when all-price is
 * enabled. Every property is a getter, so each read reflects the current remote values.
 */
package com.velririo.tutorial.vsltemplate1.admanager

import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen

object NativeLFOConfig {
    val adLFO1Config get() = VslFirstOpenSDK
        .configTemplate
        .languageConfig
        .nativeAd1
        .run {
            // With lfo1NativeLanguageHigh on, every id is passed; otherwise only index 1 is used,
            // so ids [A, B] become just B, and a list shorter than two throws.
            val currentAdIds = if (vslRemoteFirstOpen.lfo1NativeLanguageHigh) nativeAdIds.toTypedArray() else arrayOf(nativeAdIds[1])
            NativeConfig(
                AdUtils.createAdUnitId(*currentAdIds),
                getLayoutId(vslRemoteFirstOpen.lfo1LayoutNativeAd),
                canPreloadAd = true,
                preloadKey = "PRELOAD_KEY_NATIVE_LFO1",
                canShowAd = vslRemoteFirstOpen.lfo1NativeLanguage
            )
        }

    /**
     * Index 3 is the all-price unit and indexes 0 to 2 are the high floors. VslFOTemplate1Config
     * requires exactly four nativeAd2 ids, so these indexes exist for that template.
     */
    val adDupAllPriceConfig get() = VslFirstOpenSDK.configTemplate
        .languageConfig
        .nativeAd2
        .run {
            NativeConfig(
                AdUtils.createAdUnitId(nativeAdIds[3]),
                getLayoutId(vslRemoteFirstOpen.lfo2LayoutNativeAd),
                canPreloadAd = true,
                preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
                canShowAd = vslRemoteFirstOpen.lfo2showNativeAllPrice
            )
        }

    val adDup2Floor get() = VslFirstOpenSDK.configTemplate
        .languageConfig
        .nativeAd2
        .run {
            NativeConfig(
                AdUtils.createAdUnitId(nativeAdIds[0]),
                getLayoutId(vslRemoteFirstOpen.lfo2LayoutNativeAd),
                canPreloadAd = true,
                preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
                canShowAd = vslRemoteFirstOpen.lfo2showNativeHigh
            )
        }

    val adDup2Floor1 get() = VslFirstOpenSDK.configTemplate
        .languageConfig
        .nativeAd2
        .run {
            NativeConfig(
                AdUtils.createAdUnitId(nativeAdIds[1]),
                getLayoutId(vslRemoteFirstOpen.lfo2LayoutNativeAd),
                canPreloadAd = true,
                preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
                canShowAd = vslRemoteFirstOpen.lfo2showNativeHigh1
            )
        }

    val adDup2Floor2  get() = VslFirstOpenSDK.configTemplate
        .languageConfig
        .nativeAd2
        .run {
            NativeConfig(
                AdUtils.createAdUnitId(nativeAdIds[2]),
                getLayoutId(vslRemoteFirstOpen.lfo2LayoutNativeAd),
                canPreloadAd = true,
                preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
                canShowAd = vslRemoteFirstOpen.lfo2showNativeHigh2
            )
        }

    // Pairs a high-floor unit with the all-price unit when both are to be shown
    private fun getDupAdUnitIdShowing(adNativeUpperPrice: NativeConfig?, adDupAllPriceConfig: NativeConfig) = if (adNativeUpperPrice != null) {
        // The casts assume both ids are single, which holds for the configs built here because
        // each one is made from one id.
        if (vslRemoteFirstOpen.lfo2showNativeAllPrice) {
            AdUnitId.AdUnitIdDouble(
                (adNativeUpperPrice.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (adDupAllPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else adNativeUpperPrice.adUnitId
    } else when {
        // With no ready or loading high-floor ad, the first enabled high-floor unit is paired
        // with all-price if all-price is enabled. Otherwise all-price is shown alone.
        NativeLFOUtils.isEnableNativeLFO2HighFloor() -> {
            // Floors are tried in the order 0, 1, 2; if neither of the first two flags is on, the
            // choice falls to floor 2.
            val floorConfig = when {
                vslRemoteFirstOpen.lfo2showNativeHigh -> adDup2Floor
                vslRemoteFirstOpen.lfo2showNativeHigh1 -> adDup2Floor1
                else -> adDup2Floor2
            }
            if (vslRemoteFirstOpen.lfo2showNativeAllPrice) {
                AdUnitId.AdUnitIdDouble(
                    (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (adDupAllPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else floorConfig.adUnitId
        }
        else -> adDupAllPriceConfig.adUnitId
    }

    val nativeConfigDupShowing: NativeConfig
        get() {
            // Prefers a high-floor ad whose preload is ready, checking floors 0, 1 and 2 in turn,
            // and then one still loading. Null means neither, and the all-price config fills in.
            val nativeAdUpperPrice: NativeConfig? = when {
                NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> adDup2Floor

                NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> adDup2Floor1

                NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> adDup2Floor2

                else -> getNativeAdConfigForLoading()
            }
            val nativeAllPrice: NativeConfig = adDupAllPriceConfig
            // Layout and preload key follow the chosen high-floor config when there is one,
            // otherwise the all-price config. For example, with floor 1 ready and all-price on,
            // the id pairs floor 1 with index 3 under the key PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1.
            return NativeConfig(
                getDupAdUnitIdShowing(nativeAdUpperPrice, nativeAllPrice),
                nativeAdUpperPrice?.layoutId ?: nativeAllPrice.layoutId,
                canPreloadAd = true,
                preloadKey = nativeAdUpperPrice?.preloadKey ?: nativeAllPrice.preloadKey,
                canShowAd = NativeLFOUtils.isEnableNativeLFO2()
            )
        }

    /**
     * Returns the first high-floor config, in the order 0, 1, 2, whose preload is still in
     * progress, or null if there is none.
     */
    private fun getNativeAdConfigForLoading(): NativeConfig? {
        return  when {
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> adDup2Floor
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> adDup2Floor1
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> adDup2Floor2
            else -> null
        }
    }
}
