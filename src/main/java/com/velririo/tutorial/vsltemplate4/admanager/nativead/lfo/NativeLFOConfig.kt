/*
 * Builds NativeConfig values for two native slots, LFO1 and LFO2, from the ordered id lists
 * nativeAd1 and nativeAd2 in languageConfig. In those lists, indices 0 to 2 feed the three
 * high-floor configs, and the all-price id is the last entry for LFO1 and index 3 for LFO2. The
 * ForShowing methods pick the first high-floor config whose preload is ready, or else one whose
 * preload is still in process. They combine its id with the all-price id through the
 * UnitIdForShowing helpers and take key and layout from it, falling back to the all-price config.
 * Remote-config flags decide canShowAd for each config.
 */
package com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo

import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig

internal object NativeLFOConfig {

    fun getAdLFO1ConfigForShowing(): NativeConfig {
        val highFloorConfig = with(NativeLFOUtils) {
            // Readiness is checked in the fixed order 2FLOOR, 2FLOOR_1, 2FLOOR_2, so a ready
            // higher floor wins even if a lower one is also ready. If none is ready and none is
            // loading, the result is null and the all-price config supplies key and layout.
            when {
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> getAdLFO1HighFloorConfig()
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> getAdLFO1HighFloor1Config()
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> getAdLFO1HighFloor2Config()
                else -> getAdLFO1ConfigForLoading()
            }
        }
        val allPriceConfig = getAdLFO1AllPriceConfig()

        // The result may be a double id that pairs the chosen floor with all-price; see
        // getAdLFO1UnitIdForShowing for when that happens.
        val adUnitId = getAdLFO1UnitIdForShowing(highFloorConfig, allPriceConfig)
        val preloadKey = highFloorConfig?.preloadKey ?: allPriceConfig.preloadKey
        val layoutId = highFloorConfig?.layoutId ?: allPriceConfig.layoutId

        // canShowAd comes from NativeLFOUtils.isEnableNativeLFO1 for the slot as a whole, not from
        // the chosen config's own canShowAd flag.
        return NativeConfig(
            adUnitId = adUnitId,
            layoutId = layoutId,
            canPreloadAd = true,
            preloadKey = preloadKey,
            canShowAd = NativeLFOUtils.isEnableNativeLFO1()
        )
    }

    /**
     * Maps a preload key back to the config that owns it. Any unknown key, including
     * PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE, falls through to the all-price config.
     */
    fun getAdLFO1SingleConfigWithKey(key: String): NativeConfig {
        return when(key) {
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR" -> {
                getAdLFO1HighFloorConfig()
            }
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1" -> {
                getAdLFO1HighFloor1Config()
            }
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2" -> {
                getAdLFO1HighFloor2Config()
            }
            else -> {
                getAdLFO1AllPriceConfig()
            }
        }
    }

    /**
     * Same selection as LFO1, but over the LFO2 keys and nativeAd2. The double-id pairing here
     * depends on lfo2showNativeAllPrice rather than lfo1NativeLanguage.
     */
    fun getAdLFO2ConfigForShowing(): NativeConfig {
        val highFloorConfig = with(NativeLFOUtils) {
            when {
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> getAdLFO2HighFloor()
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> getAdLFO2HighFloor1()
                isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> getAdLFO2HighFloor2()
                else -> getAdLFO2ConfigForLoading()
            }
        }
        val allPriceConfig = getAdLFO2AllPriceConfig()

        val adUnitId = getAdLFO2UnitIdForShowing(highFloorConfig, allPriceConfig)
        val preloadKey = highFloorConfig?.preloadKey ?: allPriceConfig.preloadKey
        val layoutId = highFloorConfig?.layoutId ?: allPriceConfig.layoutId

        return NativeConfig(
            adUnitId = adUnitId,
            layoutId = layoutId,
            canPreloadAd = true,
            preloadKey = preloadKey,
            canShowAd = NativeLFOUtils.isEnableNativeLFO2()
        )
    }

    /**
     * Consulted only when no high-floor preload is ready. It returns the first floor, in the same
     * order, whose preload is still in process, or null if none is.
     */
    private fun getAdLFO1ConfigForLoading(): NativeConfig? {
        return when {
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> getAdLFO1HighFloorConfig()
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> getAdLFO1HighFloor1Config()
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> getAdLFO1HighFloor2Config()
            else -> null
        }
    }

    private fun getAdLFO1AllPriceConfig(): NativeConfig {
        val nativeAd1 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        // last() throws NoSuchElementException on an empty list. With four ids it reads index 3,
        // the same position LFO2 reads explicitly.
        val nativeAdId = nativeAd1.nativeAdIds.last()

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd1.getLayoutId(vslTemplate4RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE",
            canShowAd = vslTemplate4RemoteConfig.lfo1NativeLanguage
        )
    }

    private fun getAdLFO1HighFloorConfig(): NativeConfig {
        val nativeAd1 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        // Indices 0, 1 and 2 map to keys 2FLOOR, 2FLOOR_1 and 2FLOOR_2 across the three LFO1
        // high-floor builders. A list shorter than three makes the higher indices throw
        // IndexOutOfBoundsException.
        val nativeAdId = nativeAd1.nativeAdIds[0]

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd1.getLayoutId(vslTemplate4RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
            canShowAd = vslTemplate4RemoteConfig.lfo1NativeLanguageHigh
        )
    }

    private fun getAdLFO1HighFloor1Config(): NativeConfig {
        val nativeAd1 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        val nativeAdId = nativeAd1.nativeAdIds[1]
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd1.getLayoutId(vslTemplate4RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1",
            canShowAd = vslTemplate4RemoteConfig.lfo1NativeLanguageHigh1
        )
    }

    private fun getAdLFO1HighFloor2Config(): NativeConfig {
        val nativeAd1 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd1
        val nativeAdId = nativeAd1.nativeAdIds[2]
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd1.getLayoutId(vslTemplate4RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
            canShowAd = vslTemplate4RemoteConfig.lfo1NativeLanguageHigh2
        )
    }

    /**
     * When a high-floor config was chosen, the result is AdUnitIdDouble with the floor id high and
     * all-price low if lfo1NativeLanguage is true, or the floor id alone if it is false. The casts
     * throw ClassCastException if either id is not AdUnitIdSingle.
     */
    private fun getAdLFO1UnitIdForShowing(
        highFloorConfig: NativeConfig?,
        allPriceConfig: NativeConfig
    ): AdUnitId {
        if (highFloorConfig != null) {
            return if (vslTemplate4RemoteConfig.lfo1NativeLanguage == true) {
                AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (highFloorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                highFloorConfig.adUnitId
            }
        }

        // With no chosen floor, the index-0 id is paired with all-price when the LFO1 high floor
        // is enabled, and all-price is used alone otherwise. Example: nothing ready or loading and
        // high floor enabled gives Double of ids[0] and the last id.
        return if (NativeLFOUtils.isEnableNativeLFO1HighFloor()) {
            AdUnitId.AdUnitIdDouble(
                adUnitIdHighPriority = (getAdLFO1HighFloorConfig().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                adUnitIdLowPriority = (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            allPriceConfig.adUnitId
        }
    }

    private fun getAdLFO2ConfigForLoading(): NativeConfig? {
        return when {
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> getAdLFO2HighFloor()
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> getAdLFO2HighFloor1()
            NativeAdPreload.getInstance().isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> getAdLFO2HighFloor2()
            else -> null
        }
    }

    fun getAdLFO2AllPriceConfig(): NativeConfig {
        val nativeAd2 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        // Reading index 3 means nativeAd2 needs at least four ids.
        val nativeAdId = nativeAd2.nativeAdIds[3]

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd2.getLayoutId(vslTemplate4RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            canShowAd = vslTemplate4RemoteConfig.lfo2showNativeAllPrice
        )
    }

    /**
     * A non-null isShowAd overrides the remote flag; null keeps lfo2showNativeHigh.
     * getAdLFO2HighFloor1 follows the same rule with lfo2showNativeHigh1.
     */
    fun getAdLFO2HighFloor(isShowAd: Boolean? = null): NativeConfig {
        val nativeAd2 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val nativeAdId = nativeAd2.nativeAdIds[0]

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd2.getLayoutId(vslTemplate4RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            canShowAd = isShowAd ?: vslTemplate4RemoteConfig.lfo2showNativeHigh
        )
    }

    /**
     * The id comes from the first enabled flag among High, High1 and High2, falling back to index
     * 0 when none is set. The key is always 2FLOOR, even when index 1 or 2 is picked. Example:
     * High false and High1 true gives ids[1] under key 2FLOOR. canShowAd is true exactly when at
     * least one of the three flags is set.
     */
    private fun getLfo2NativeAdConfig(): NativeConfig {
        val nativeAd2 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val nativeAdId = when {
            vslTemplate4RemoteConfig.lfo2showNativeHigh -> nativeAd2.nativeAdIds[0]
            vslTemplate4RemoteConfig.lfo2showNativeHigh1 -> nativeAd2.nativeAdIds[1]
            vslTemplate4RemoteConfig.lfo2showNativeHigh2 -> nativeAd2.nativeAdIds[2]
            else -> null
        }

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId ?: nativeAd2.nativeAdIds[0]),
            layoutId = nativeAd2.getLayoutId(vslTemplate4RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            canShowAd = nativeAdId != null || vslTemplate4RemoteConfig.lfo2showNativeHigh
        )
    }

    fun getAdLFO2HighFloor1(isShowAd: Boolean? = null): NativeConfig {
        val nativeAd2 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val nativeAdId = nativeAd2.nativeAdIds[1]

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd2.getLayoutId(vslTemplate4RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            canShowAd = isShowAd ?: vslTemplate4RemoteConfig.lfo2showNativeHigh1
        )
    }

    /**
     * Unlike the other two LFO2 high-floor builders, this one has no override, so canShowAd always
     * follows lfo2showNativeHigh2.
     */
    fun getAdLFO2HighFloor2(): NativeConfig {
        val nativeAd2 = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.nativeAd2
        val nativeAdId = nativeAd2.nativeAdIds[2]

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAdId),
            layoutId = nativeAd2.getLayoutId(vslTemplate4RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            canShowAd = vslTemplate4RemoteConfig.lfo2showNativeHigh2
        )
    }

    /**
     * A chosen floor is paired with all-price only when lfo2showNativeAllPrice is true; with that
     * flag false, the floor id is returned alone.
     */
    private fun getAdLFO2UnitIdForShowing(
        highFloorConfig: NativeConfig?,
        allPriceConfig: NativeConfig
    ): AdUnitId {
        if (highFloorConfig != null) {
            return if (vslTemplate4RemoteConfig.lfo2showNativeAllPrice == true) {
                AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (highFloorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                highFloorConfig.adUnitId
            }
        }

        // Unlike LFO1, the fallback high-floor id comes from the lfo2showNativeHigh flags through
        // getLfo2NativeAdConfig instead of always index 0; it is paired with all-price only when
        // all-price is enabled.
        return if (NativeLFOUtils.isEnableNativeLFO2HighFloor()) {
            if (vslTemplate4RemoteConfig.lfo2showNativeAllPrice == true) {
                AdUnitId.AdUnitIdDouble(
                    adUnitIdHighPriority = (getLfo2NativeAdConfig().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    adUnitIdLowPriority = (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                getLfo2NativeAdConfig().adUnitId
            }
        } else {
            allPriceConfig.adUnitId
        }
    }
}
