/*
 * Builds the native ad configs for the two language-flow screens from the remote-config flags and
 * from the nativeAd1 and nativeAd2 language resources. On screen two, the first floor, floor_1,
 * floor_2 and all-price each use a fixed index of nativeAdIds (0, 1, 2, 3). Each also has its own
 * preload key, so a preload and the later show read the same buffer. getNativeConfigDupShowing
 * picks a floor in three steps: first one whose buffer already holds an ad, then one still
 * preloading, then none. It hands that choice to getDupAdUnitIdShowing, which may pair the floor
 * id with the all-price id.
 */
package com.velririo.tutorial.vsltemplate2.admanager

import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig

object NativeLFOConfig {

    /**
     * Picks the ad unit id to show. With a floor config and the all-price flag on, it gives
     * AdUnitIdDouble(floor id, all-price id); with the flag off, it gives the floor id alone. Both
     * pairing branches cast to AdUnitIdSingle, so those configs must each hold exactly one id.
     */
    private fun getDupAdUnitIdShowing(
        adDup2Floor: NativeConfig?,
        adDupAllPrice: NativeConfig,
    ): AdUnitId =
        when {
            adDup2Floor != null -> {
                if (vslTemplate2RemoteConfig.lfo2showNativeAllPrice) {
                    val adUnitId1 = (adDup2Floor.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    val adUnitId2 = (adDupAllPrice.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    AdUnitId.AdUnitIdDouble(adUnitId1, adUnitId2)
                } else {
                    adDup2Floor.adUnitId
                }
            }

            // Nothing is buffered or loading, but some high floor is on, so the first enabled
            // floor is paired with all-price if all-price is enabled.
            NativeLFOUtils.isEnableNativeLFO2HighFloor() -> {
                val floorConfig = when {
                    // Checks the flags in the order high, high1, high2. The else branch is reached
                    // only when high2 alone is on, because the enclosing check needs at least one
                    // of the three.
                    vslTemplate2RemoteConfig.lfo2showNativeHigh -> getAdDup2Floor()
                    vslTemplate2RemoteConfig.lfo2showNativeHigh1 -> getAdDup2Floor1()
                    else -> getAdDup2Floor2()
                }
                if (vslTemplate2RemoteConfig.lfo2showNativeAllPrice) {
                    val adUnitId1 = (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    val adUnitId2 = (adDupAllPrice.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    AdUnitId.AdUnitIdDouble(adUnitId1, adUnitId2)
                } else {
                    floorConfig.adUnitId
                }
            }

            else -> adDupAllPrice.adUnitId
        }

    /**
     * Returns the first floor, in floor order, whose preload is still in progress, or null when
     * none is loading; the caller treats null as no floor chosen.
     */
    private fun getNativeAdConfigForLoading(): NativeConfig? =
        when {
            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") ->
                getAdDup2Floor()

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") ->
                getAdDup2Floor1()

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") ->
                getAdDup2Floor2()

            else -> null
        }

    /**
     * Builds the first floor from nativeAdIds[0]. Its preload key must match the key checked in
     * getNativeAdConfigForLoading and NativeLFOUtils, or the buffered ad is never found.
     */
    fun getAdDup2Floor(): NativeConfig {
        val resourceNativeAd = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(resourceNativeAd.nativeAdIds[0]),
            layoutId = resourceNativeAd.getLayoutId(vslTemplate2RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            canShowAd = vslTemplate2RemoteConfig.lfo2showNativeHigh
        )
    }

    /**
     * Builds floor_1 from nativeAdIds[1]; canShowAd follows lfo2showNativeHigh1.
     */
    fun getAdDup2Floor1(): NativeConfig {
        val resourceNativeAd = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(resourceNativeAd.nativeAdIds[1]),
            layoutId = resourceNativeAd.getLayoutId(vslTemplate2RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            canShowAd = vslTemplate2RemoteConfig.lfo2showNativeHigh1
        )
    }

    /**
     * Builds floor_2 from nativeAdIds[2]; canShowAd follows lfo2showNativeHigh2.
     */
    fun getAdDup2Floor2(): NativeConfig {
        val resourceNativeAd = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(resourceNativeAd.nativeAdIds[2]),
            layoutId = resourceNativeAd.getLayoutId(vslTemplate2RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            canShowAd = vslTemplate2RemoteConfig.lfo2showNativeHigh2
        )
    }

    /**
     * Uses index 3, so these getters need nativeAd2 to hold at least four ids.
     */
    fun getAdDupAllPriceConfig(): NativeConfig {
        val resourceNativeAd = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(resourceNativeAd.nativeAdIds[3]),
            layoutId = resourceNativeAd.getLayoutId(vslTemplate2RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            canShowAd = vslTemplate2RemoteConfig.lfo2showNativeAllPrice
        )
    }

    /**
     * For screen one, every id in nativeAd1 goes to createAdUnitId when lfo1NativeLanguageHigh is
     * on; otherwise only index 1 is used. Its preload key is separate from the screen-two keys.
     */
    fun getAdLFO1Config(): NativeConfig {
        val resourceNativeAd = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        val listId =
            if (vslTemplate2RemoteConfig.lfo1NativeLanguageHigh) {
                resourceNativeAd.nativeAdIds.toTypedArray()
            } else {
                arrayOf(resourceNativeAd.nativeAdIds[1])
            }

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*listId),
            layoutId = resourceNativeAd.getLayoutId(vslTemplate2RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1",
            canShowAd = vslTemplate2RemoteConfig.lfo1NativeLanguage,
        )

    }


    fun getNativeConfigDupShowing(): NativeConfig {
        // A buffered floor wins over one still loading. Example: if floor_1 is buffered while the
        // first floor is still loading, floor_1 is chosen.
        var adDup2Floor =
            when {
                NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") ->
                    getAdDup2Floor()

                NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") ->
                    getAdDup2Floor1()

                NativeLFOUtils.isPreloadNativeDupReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") ->
                    getAdDup2Floor2()

                else -> getNativeAdConfigForLoading()
            }

        val adDupAllPrice = getAdDupAllPriceConfig()
        val adUnitIdDupShowing = getDupAdUnitIdShowing(adDup2Floor, adDupAllPrice)

        // When adDup2Floor is null, the layout and preload key come from all-price, even if the id
        // came from the high-floor branch of getDupAdUnitIdShowing. canShowAd is on whenever any
        // screen-two slot is enabled.
        return NativeConfig(
            adUnitId = adUnitIdDupShowing,
            layoutId = adDup2Floor?.layoutId ?: adDupAllPrice.layoutId,
            canPreloadAd = true,
            preloadKey = adDup2Floor?.preloadKey ?: adDupAllPrice.preloadKey,
            canShowAd = NativeLFOUtils.isEnableNativeLFO2()
        )
    }

}
