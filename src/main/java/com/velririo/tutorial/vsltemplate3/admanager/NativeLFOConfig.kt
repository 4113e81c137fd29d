/*
 * Builds native ad configs for two language-screen slots, LFO1 and LFO2, from languageConfig's
 * nativeAdIds. Each slot has three high-floor tiers and one all-price tier. Tier configs differ
 * only in id index, preload key and remote-config show flag, and their layout comes from the
 * slot's remote layout setting. The ForShowing methods pick the first tier whose preload is ready,
 * else the first still loading, else none. They then combine that tier's id with the all-price id
 * into a single or double AdUnitId, and take layout and preload key from the tier, falling back to
 * all-price.
 */
package com.velririo.tutorial.vsltemplate3.admanager

import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig

object NativeLFOConfig {

    /**
     * Checks the tiers in order top, 1, 2 and returns the first whose preload is still in
     * progress, or null if none is.
     */
    private fun getAdLFO1ConfigForLoading(): NativeConfig? {
        return when {

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> {
                getAdLFO1HighFloorConfig()
            }

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> {
                getAdLFO1HighFloor1Config()
            }

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> {
                getAdLFO1HighFloor2Config()
            }

            else -> null
        }
    }

    /**
     * Maps a preload key to its LFO1 tier config. Any unrecognised key, including the all-price
     * key, yields the all-price config.
     */
    fun getAdLFO1SingleConfigWithKey(key: String): NativeConfig {
        return when (key) {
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
     * Same in-progress lookup as for LFO1, over the LFO2 preload keys; null when no LFO2 tier
     * preload is running.
     */
    private fun getAdLFO2ConfigForLoading(): NativeConfig? {
        return when {

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> {
                getAdLFO2HighFloor()
            }

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> {
                getAdLFO2HighFloor1()
            }

            NativeAdPreload.instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> {
                getAdLFO2HighFloor2()
            }

            else -> null
        }
    }

    /**
     * LFO1 all-price takes the last nativeAd1 id, while the high-floor tiers use indices 0 to 2,
     * so with a four-id list all-price is index 3. last() throws NoSuchElementException when the
     * list is empty.
     */
    private fun getAdLFO1AllPriceConfig(): NativeConfig {
        val nativeAd1 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd1

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd1.nativeAdIds.last()),
            layoutId = nativeAd1.getLayoutId(vslTemplate3RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE",
            canShowAd = (vslTemplate3RemoteConfig.lfo1NativeLanguage)
        )
    }

    /**
     * Builds the AdUnitId for showing LFO1. Each cast requires a tier's adUnitId to be an
     * AdUnitIdSingle, or a ClassCastException is thrown.
     */
    private fun getAdLFO1UnitIdForShowing(
        adLFO1HighFloor: NativeConfig?,
        adLFO1Price: NativeConfig
    ): AdUnitId {

        return if (adLFO1HighFloor != null) {
            // With a tier found, lfo1NativeLanguage decides whether the all-price id is added as
            // the second id. For example, tier 1 ready with the flag on gives
            // Double(nativeAdIds[1], last id).
            if (vslTemplate3RemoteConfig.lfo1NativeLanguage) {
                AdUnitId.AdUnitIdDouble(
                    (adLFO1HighFloor.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (adLFO1Price.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                adLFO1HighFloor.adUnitId
            }
        } else {
            // With no tier ready or loading, the top tier (index 0) is paired with all-price when
            // isEnableNativeLFO1HighFloor is set; otherwise all-price is used alone. Unlike LFO2,
            // the other tier flags are not consulted here.
            if (NativeLFOUtils.isEnableNativeLFO1HighFloor) {
                AdUnitId.AdUnitIdDouble(
                    (getAdLFO1HighFloorConfig().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (adLFO1Price.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                adLFO1Price.adUnitId
            }
        }
    }

    fun getAdLFO1ConfigForShowing(): NativeConfig {

        // Ready preloads win over in-progress ones, so a finished tier 2 beats a still-loading top
        // tier.
        val adLFO1HighFloor = when {
            NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> {
                getAdLFO1HighFloorConfig()
            }

            NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> {
                getAdLFO1HighFloor1Config()
            }

            NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> {
                getAdLFO1HighFloor2Config()
            }

            else -> getAdLFO1ConfigForLoading()
        }

        val adLFO1Price = getAdLFO1AllPriceConfig()
        val adUnitId =
            getAdLFO1UnitIdForShowing(
                adLFO1HighFloor,
                adLFO1Price
            )

        // Layout and preload key come from the chosen tier when one exists, otherwise from
        // all-price. canShowAd ignores the tier flags and uses isEnableNativeLFO1.
        return NativeConfig(
            adUnitId,
            layoutId = adLFO1HighFloor?.layoutId ?: adLFO1Price.layoutId,
            canPreloadAd = true,
            preloadKey = adLFO1HighFloor?.preloadKey ?: adLFO1Price.preloadKey,
            canShowAd = NativeLFOUtils.isEnableNativeLFO1
        )
    }

    /**
     * Top LFO1 tier: the nativeAd1 id at index 0, shown only if lfo1NativeLanguageHigh. The index
     * access throws if the list is too short.
     */
    private fun getAdLFO1HighFloorConfig(): NativeConfig {
        val nativeAd1 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd1

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd1.nativeAdIds[0]),
            layoutId = nativeAd1.getLayoutId(vslTemplate3RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
            canShowAd = vslTemplate3RemoteConfig.lfo1NativeLanguageHigh,
        )
    }

    /**
     * Tier 1 mirrors the top tier with index 1, its own preload key and lfo1NativeLanguageHigh1.
     */
    private fun getAdLFO1HighFloor1Config(): NativeConfig {
        val nativeAd1 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd1

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd1.nativeAdIds[1]),
            layoutId = nativeAd1.getLayoutId(vslTemplate3RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1",
            canShowAd = (vslTemplate3RemoteConfig.lfo1NativeLanguageHigh1),
        )
    }

    /**
     * Tier 2 uses index 2 and lfo1NativeLanguageHigh2.
     */
    private fun getAdLFO1HighFloor2Config(): NativeConfig {
        val nativeAd1 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd1

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd1.nativeAdIds[2]),
            layoutId = nativeAd1.getLayoutId(vslTemplate3RemoteConfig.lfo1LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
            canShowAd = (vslTemplate3RemoteConfig.lfo1NativeLanguageHigh2),
        )
    }

    /** native lfo2 */

    private fun getAdLFO2UnitIdForShowing(
        adLFO2HighFloor: NativeConfig?,
        adLFO2Price: NativeConfig
    ): AdUnitId {

        // For LFO2 the all-price id is added as the second id only when lfo2showNativeAllPrice is
        // set; otherwise the chosen tier's id is used alone.
        return if (adLFO2HighFloor != null) {
            if (vslTemplate3RemoteConfig.lfo2showNativeAllPrice) {
                AdUnitId.AdUnitIdDouble(
                    (adLFO2HighFloor.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (adLFO2Price.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                adLFO2HighFloor.adUnitId
            }
        } else {
            // With no high floor chosen, the first enabled one is paired with all-price if
            // isEnableNativeLFO2HighFloor is set and all-price is enabled; otherwise all-price is
            // used alone.
            if (NativeLFOUtils.isEnableNativeLFO2HighFloor) {
                // The when picks the first tier whose show flag is on. If neither the top tier nor
                // tier 1 is on, tier 2 is used without checking its flag. For example, High off,
                // High1 on and AllPrice on give Double(nativeAdIds[1], nativeAdIds[3]).
                val floorConfig = when {
                    vslTemplate3RemoteConfig.lfo2showNativeHigh -> getAdLFO2HighFloor()
                    vslTemplate3RemoteConfig.lfo2showNativeHigh1 -> getAdLFO2HighFloor1()
                    else -> getAdLFO2HighFloor2()
                }
                if (vslTemplate3RemoteConfig.lfo2showNativeAllPrice) {
                    AdUnitId.AdUnitIdDouble(
                        (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                        (adLFO2Price.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                } else {
                    floorConfig.adUnitId
                }
            } else {
                adLFO2Price.adUnitId
            }
        }
    }


    /**
     * LFO2 all-price uses the fixed index 3 of nativeAd2's ids rather than the last one, so the
     * list needs at least four entries.
     */
    fun getAdLFO2AllPriceConfig(): NativeConfig {
        val nativeAd2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd2

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd2.nativeAdIds[3]),
            layoutId = nativeAd2.getLayoutId(vslTemplate3RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            canShowAd = vslTemplate3RemoteConfig.lfo2showNativeAllPrice,
        )
    }


    fun getAdLFO2ConfigForShowing(): NativeConfig {

        // Same ready-then-loading tier selection as LFO1, over the LFO2 preload keys.
        val adLFO2HighFloor = when {
            NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> {
                getAdLFO2HighFloor()
            }

            NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> {
                getAdLFO2HighFloor1()
            }

            NativeLFOUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> {
                getAdLFO2HighFloor2()
            }


            else -> {
                getAdLFO2ConfigForLoading()
            }
        }

        val adLFO2Price = getAdLFO2AllPriceConfig()
        val adUnitId =
            getAdLFO2UnitIdForShowing(
                adLFO2HighFloor,
                adLFO2Price
            )

        // canShowAd comes from isEnableNativeLFO2, not from the chosen tier's own show flag.
        return NativeConfig(
            adUnitId,
            layoutId = adLFO2HighFloor?.layoutId ?: adLFO2Price.layoutId,
            canPreloadAd = true,
            preloadKey = adLFO2HighFloor?.preloadKey ?: adLFO2Price.preloadKey,
            canShowAd = NativeLFOUtils.isEnableNativeLFO2
        )
    }

    /**
     * The LFO2 tier builders are public, unlike LFO1's. Each reads nativeAd2 at index 0, 1 or 2,
     * with lfo2showNativeHigh, High1 or High2 as its show flag.
     */
    fun getAdLFO2HighFloor(): NativeConfig {
        val nativeAd2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd2

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd2.nativeAdIds[0]),
            layoutId = nativeAd2.getLayoutId(vslTemplate3RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            canShowAd = vslTemplate3RemoteConfig.lfo2showNativeHigh,
        )
    }

    fun getAdLFO2HighFloor1(): NativeConfig {
        val nativeAd2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd2

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd2.nativeAdIds[1]),
            layoutId = nativeAd2.getLayoutId(vslTemplate3RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            canShowAd = vslTemplate3RemoteConfig.lfo2showNativeHigh1
        )
    }

    fun getAdLFO2HighFloor2(): NativeConfig {
        val nativeAd2 = VslTemplate3FirstOpenSDK.configTemplate.languageConfig.nativeAd2

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(nativeAd2.nativeAdIds[2]),
            layoutId = nativeAd2.getLayoutId(vslTemplate3RemoteConfig.lfo2LayoutNativeAd),
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            canShowAd = vslTemplate3RemoteConfig.lfo2showNativeHigh2
        )
    }

}
