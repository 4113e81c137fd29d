/*
 * Builds the native ad configs for the onboarding screens: the first onboarding screen, the
 * full-screen onboarding ads and the content screens. Each config pairs an ad unit id with a
 * layout, a preload key and a remote-config show flag. A "showing" method first looks for a
 * high-floor config by checking preload keys in a fixed order: ready keys before in-process ones,
 * and LFO2 keys ahead of them for the first screen. It then merges that config with the all-price
 * config into one `AdUnitId`. All state comes from `NativeAdPreload`, `vslTemplate4RemoteConfig`
 * and the SDK's onboarding list, so each call reflects whatever those hold at that moment.
 */
package com.velririo.tutorial.vsltemplate4.admanager.nativead.ob

import android.util.Log
import com.velririo.ads.helper.adnative.preload.NativeAdPreload
import com.velririo.tutorial.core.ads.AdUnitId
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo.NativeLFOConfig
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig

object NativeOBConfig {
    /**
     * Returns the first OB1 floor whose preload is still running, checking the base, _1 and _2
     * keys in that order. Returns null if none is running. Used only as the last fallback of
     * getOB1AdOrLoadingConfig.
     */
    private fun getLoadingAd2FloorOB1Config(): NativeConfig? {
        val instance = NativeAdPreload.getInstance()
        return when {
            instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> {
                getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
            }

            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> {
                getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            }

            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> {
                getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
            }

            else -> null
        }
    }

    /**
     * Same order as the OB1 version, for the full-screen floors. The result feeds
     * getNativeConfigOB3Showing when no floor is ready.
     */
    private fun getLoadingAd2FloorOB3Config(): NativeConfig? {
        val instance = NativeAdPreload.getInstance()
        return when {
            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> {
                getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            }

            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> {
                getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            }

            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
                Log.d("NativeAd", "KEY[PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2] getLoadingAd2FloorOB3Config")
                getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            }

            else -> null
        }
    }

    /**
     * Chooses the unit ids for the first screen. With a high floor and obShowNativeOb1 on, it
     * returns Double(highFloor id, all-price id); with that flag off, only the high floor id. With
     * no high floor, the base floor is paired with all-price when isEnableNativeOB1HighFloor is
     * on. Example: a ready _1 floor with the flag on gives Double(nativeAdIds[1],
     * nativeAdIds.last()).
     */
    private fun getNativeOB1AdUnitIdShowing(highFloor: NativeConfig?, all: NativeConfig): AdUnitId {
        return if (highFloor != null) {
            if (vslTemplate4RemoteConfig.obShowNativeOb1) {
                // Both configs must hold an AdUnitIdSingle; a config holding any other AdUnitId
                // subtype makes this cast throw ClassCastException.
                val list: Array<String> = arrayOf(
                    (highFloor.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (all.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                )
                AdUnitId.AdUnitIdDouble(list[0], list[1])
            } else {
                highFloor.adUnitId
            }
        } else {
            if (NativeOBUtils.isEnableNativeOB1HighFloor) {
                val highFloorConfig = getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                val list: Array<String> = arrayOf(
                    (highFloorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (all.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                )
                AdUnitId.AdUnitIdDouble(list[0], list[1])
            } else {
                all.adUnitId
            }
        }
    }

    /**
     * Mirrors the OB1 selection for the full-screen slot. obShowNativeAllPriceOBFullScr decides
     * whether all-price is appended to a found floor, and obShowNativeHighOBFullScr decides
     * whether the base floor is added when none was found.
     */
    private fun getNativeOB3AdUnitIdShowing(highFloor: NativeConfig?, all: NativeConfig): AdUnitId {
        return if (highFloor != null) {
            if (vslTemplate4RemoteConfig.obShowNativeAllPriceOBFullScr) {
                val list: Array<String> = arrayOf(
                    (highFloor.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (all.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                )
                AdUnitId.AdUnitIdDouble(list[0], list[1])
            } else {
                highFloor.adUnitId
            }
        } else {
            if (vslTemplate4RemoteConfig.obShowNativeHighOBFullScr) {
                val highFloorConfig = getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                val list: Array<String> = arrayOf(
                    (highFloorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (all.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                )
                AdUnitId.AdUnitIdDouble(list[0], list[1])
            } else {
                all.adUnitId
            }
        }
    }

    /**
     * Prefers a floor whose preload is ready, in the order base, _1, _2. Only if none is ready
     * does it fall back to a floor that is still loading, and it may still return null.
     */
    private fun getOB1AdOrLoadingConfig(): NativeConfig? {
        return if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) {
            getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
        } else if (NativeOBUtils.isPreloadNativeReady(
                "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
            )
        ) {
            getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
        } else if (NativeOBUtils.isPreloadNativeReady(
                "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
            )
        ) {
            getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
        } else {
            getLoadingAd2FloorOB1Config()
        }
    }

    /**
     * True if the base or _1 full-screen floor has an available preload; the _2 floor is not
     * considered. getKeyNativeFullScrReuse checks the same two keys in the same order.
     */
    fun canReuseNativeFullScrHigh(): Boolean {
        return NativeAdPreload.getInstance()
            .isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
                NativeAdPreload.getInstance().isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
    }

    /**
     * Maps an OB1 key to a config built from the first onboarding entry. The base, _1 and _2 keys
     * take nativeAdIds[0], [1] and [2], each gated by its own remote flag. Any other key, such as
     * the all-price key, takes the last id and obShowNativeOb1. With four ids, the keys map to
     * indices 0, 1, 2 and 3.
     */
    fun getAdOB1SingleConfigWithKey(key: String): NativeConfig {
        // Throws if listOnboarding is empty or its first entry is not an IOnboardingData. The
        // floor keys also need at least three nativeAdIds.
        val firstOBData =
            VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[0] as OnboardingConfig.IOnboardingData
        return when (key) {
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR" -> {
                val adUnitId = AdUtils.createAdUnitId(firstOBData.nativeAd.nativeAdIds[0])
                NativeConfig(
                    adUnitId,
                    NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    canPreloadAd = true,
                    preloadKey = key,
                    canShowAd = vslTemplate4RemoteConfig.obShowNativeHighOB1
                )
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" -> {
                val adUnitId = AdUtils.createAdUnitId(firstOBData.nativeAd.nativeAdIds[1])
                NativeConfig(
                    adUnitId,
                    NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    canPreloadAd = true,
                    preloadKey = key,
                    canShowAd = vslTemplate4RemoteConfig.obShowNativeHigh1OB1
                )
            }

            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" -> {
                val adUnitId = AdUtils.createAdUnitId(firstOBData.nativeAd.nativeAdIds[2])
                NativeConfig(
                    adUnitId,
                    NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    canPreloadAd = true,
                    preloadKey = key,
                    canShowAd = vslTemplate4RemoteConfig.obShowNativeHigh2OB1
                )
            }

            else -> {
                // The passed key is kept as preloadKey, so an unknown key still produces a config
                // under that key.
                val adUnitId = AdUtils.createAdUnitId(firstOBData.nativeAd.nativeAdIds.last())
                NativeConfig(
                    adUnitId,
                    NativeOBUtils.getLayoutNativeAdIdByIndex(0),
                    canPreloadAd = true,
                    preloadKey = key,
                    canShowAd = vslTemplate4RemoteConfig.obShowNativeOb1
                )
            }
        }
    }

    /**
     * Takes the first full-screen onboarding entry; first throws NoSuchElementException if there
     * is none. Each floor key maps to a fixed index and flag.
     */
    fun getAdOB3SingleConfigWithKey(preloadKey: String): NativeConfig {
        return VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding.first { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen }
            .let {
                val (adUnitId, isEnable) = when (preloadKey) {
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> it.nativeAdConfig.nativeAdIds[0] to vslTemplate4RemoteConfig.obShowNativeHighOBFullScr
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> it.nativeAdConfig.nativeAdIds[1] to vslTemplate4RemoteConfig.obShowNativeHighOBFullScr1
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> it.nativeAdConfig.nativeAdIds[2] to vslTemplate4RemoteConfig.obShowNativeHighOBFullScr2
                    else -> it.nativeAdConfig.nativeAdIds[3] to vslTemplate4RemoteConfig.obShowNativeAllPriceOBFullScr
                }
                NativeConfig(AdUtils.createAdUnitId(*arrayOf(adUnitId)), it.nativeAdConfig.getLayoutId(), canPreloadAd = true, preloadKey = preloadKey, canShowAd = isEnable)
            }
    }

    /**
     * Like the OB3 lookup but reads the OB5 full-screen entry. The all-price key is matched
     * explicitly to index 3, and any other key falls back to the last id.
     */
    fun getAdOB5SingleConfigWithKey(preloadKey: String): NativeConfig {
        return VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding.first { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreenOB5 }
            .let {
                val (adUnitId, isEnable) = when (preloadKey) {
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> it.nativeAdConfig.nativeAdIds[0] to vslTemplate4RemoteConfig.obShowNativeHighOBFullScr
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> it.nativeAdConfig.nativeAdIds[1] to vslTemplate4RemoteConfig.obShowNativeHighOBFullScr1
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> it.nativeAdConfig.nativeAdIds[2] to vslTemplate4RemoteConfig.obShowNativeHighOBFullScr2
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE" -> it.nativeAdConfig.nativeAdIds[3] to vslTemplate4RemoteConfig.obShowNativeAllPriceOBFullScr
                    else -> it.nativeAdConfig.nativeAdIds.last() to vslTemplate4RemoteConfig.obShowNativeAllPriceOBFullScr
                }
                NativeConfig(AdUtils.createAdUnitId(*arrayOf(adUnitId)), it.nativeAdConfig.getLayoutId(), canPreloadAd = true, preloadKey = preloadKey, canShowAd = isEnable)
            }
    }

    /**
     * Returns the first full-screen floor key with an available preload. If neither is available
     * it still returns the base key, so callers cannot tell "available" from the default by the
     * result alone.
     */
    fun getKeyNativeFullScrReuse(): String {
        return when {
            NativeAdPreload.getInstance()
                .isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> {
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
            }

            NativeAdPreload.getInstance()
                .isPreloadAvailable("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> {
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
            }

            else -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
        }
    }

    /**
     * Reports which full-screen key is loading, checking base, _1, _2 and then all-price. Returns
     * an empty string when none is in process.
     */
    fun getKeyProcessing(): String {
        val instance = NativeAdPreload.getInstance()
        return when {
            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> {
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
            }

            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> {
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
            }

            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
            }

            instance
                .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE") -> {
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
            }

            else -> ""
        }
    }
    /**
     * get param NativeConfig for ob1 showing
     */
    fun getNativeConfigOB1Showing(): NativeConfig {

        // An LFO2 high-floor preload still running takes priority over every OB1 floor and is
        // reused for this screen. Only without one does the OB1 ready or loading lookup run, and
        // that lookup may yield null.
        val highFloor = if (NativeLFOUtils.isPreloadingNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
            NativeLFOConfig.getAdLFO2HighFloor()
        } else if (NativeLFOUtils.isPreloadingNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")) {
            NativeLFOConfig.getAdLFO2HighFloor1()
        } else {
            getOB1AdOrLoadingConfig()
        }
        // This key matches no floor case, so it resolves to the last nativeAdId with the
        // obShowNativeOb1 flag.
        val allPrice = getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
        val finalAdUnitId = getNativeOB1AdUnitIdShowing(highFloor, allPrice)

        // Layout and preload key come from the high floor when one was found, otherwise from
        // all-price. canShowAd ignores both component flags and uses isEnableNativeOB1.
        return NativeConfig(
            adUnitId = finalAdUnitId,
            layoutId = highFloor?.layoutId ?: allPrice.layoutId,
            canPreloadAd = true,
            preloadKey = highFloor?.preloadKey ?: allPrice.preloadKey,
            canShowAd = NativeOBUtils.isEnableNativeOB1,
        )
    }

    fun getNativeConfigOB3Showing(): NativeConfig {

        // Ready full-screen floors are preferred in order; otherwise a loading floor is used, or
        // null. LFO2 keys are not consulted here, unlike OB1.
        val highFloor = if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        } else if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
            getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        } else if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")) {
            getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        } else {
            getLoadingAd2FloorOB3Config()
        }

        // The all-price key hits the else case, so it reads nativeAdIds[3].
        val allPrice = getAdOB3SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val finalAdUnitId = getNativeOB3AdUnitIdShowing(highFloor, allPrice)

        // Same merge as OB1, with canShowAd taken from isEnableNativeOB3.
        return NativeConfig(
            adUnitId = finalAdUnitId,
            layoutId = highFloor?.layoutId ?: allPrice.layoutId,
            canPreloadAd = true,
            preloadKey = highFloor?.preloadKey ?: allPrice.preloadKey,
            canShowAd = NativeOBUtils.isEnableNativeOB3,
        )
    }

    /**
     * Returns the first ready OB5 floor config directly, without combining it with all-price into
     * an AdUnitIdDouble.
     */
    fun getNativeConfigOB5Showing(): NativeConfig {

        return if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            getAdOB5SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        } else if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
            getAdOB5SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        } else if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")) {
            getAdOB5SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        } else {
            if (NativeOBUtils.isPreloadNativeReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")) {
                getAdOB5SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
            } else {
                getAdOB5SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
            }
        }
    }

    /**
     * Only indices 1 and 3 can show. Each uses its own OB2 or OB4 flags, and any other index keeps
     * all ids but sets canShowAd to false. Example: index 1 with ids [a, b, c] and
     * obShowNativeHighOB2 off gives [c], canShowAd = obShowNativeOb2 and preloadKey
     * "PRELOAD_KEY_OB_CONTENT_BY_INDEX_2". last() throws on an empty list.
     */
    fun getNativeConfigOBContentByIndex(
        index: Int,
        adUnitIds: List<String>,
        layoutId: Int
    ): NativeConfig {
        val (finalAdUnitIds, isEnable) = when (index) {
            1 -> {
                (if (vslTemplate4RemoteConfig.obShowNativeHighOB2) adUnitIds else listOf(adUnitIds.last())) to vslTemplate4RemoteConfig.obShowNativeOb2
            }
            3 -> {
                (if (vslTemplate4RemoteConfig.obShowNativeHighOB4) adUnitIds else listOf(adUnitIds.last())) to vslTemplate4RemoteConfig.obShowNativeOb4
            }
            else -> {
                adUnitIds to false
            }
        }
        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*finalAdUnitIds.toTypedArray()),
            layoutId = layoutId,
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
            canShowAd = isEnable
        )
    }

    /**
     * Computes the same ids and flag as getNativeConfigOBContentByIndex. If an LFO2 high-floor
     * preload is still running, it returns that LFO config with the computed flag instead,
     * dropping the given ids, layout and index key.
     */
    fun getNativeConfigOBContentByIndexToLoad(
        index: Int,
        adUnitIds: List<String>,
        layoutId: Int
    ): NativeConfig {

        val (finalAdUnitIds, isEnable) = when (index) {
            1 -> {
                (if (vslTemplate4RemoteConfig.obShowNativeHighOB2) adUnitIds else listOf(adUnitIds.last())) to vslTemplate4RemoteConfig.obShowNativeOb2
            }

            3 -> {
                (if (vslTemplate4RemoteConfig.obShowNativeHighOB4) adUnitIds else listOf(adUnitIds.last())) to vslTemplate4RemoteConfig.obShowNativeOb4
            }

            else -> {
                adUnitIds to false
            }
        }

        if (NativeLFOUtils.isPreloadingNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
            return NativeLFOConfig.getAdLFO2HighFloor(isEnable)
        } else if (NativeLFOUtils.isPreloadingNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")) {
            return NativeLFOConfig.getAdLFO2HighFloor1(isEnable)
        }

        return NativeConfig(
            adUnitId = AdUtils.createAdUnitId(*finalAdUnitIds.toTypedArray()),
            layoutId = layoutId,
            canPreloadAd = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
            canShowAd = isEnable
        )
    }

    /**
     * Returns the LFO2 key whose preload is running, base before _1, or null. It checks the same
     * order used by the showing and content methods.
     */
    fun getPreloadLfoHighKey(): String? {
        return when {
            NativeLFOUtils.isPreloadingNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> "PRELOAD_KEY_NATIVE_LFO2_2FLOOR"
            NativeLFOUtils.isPreloadingNative("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
            else -> null
        }
    }

    /**
     * Builds a first-screen config from nativeAdIds[0] under the caller's key, gated by
     * obShowNativeOb1. The same cast and indexing rules apply as in getAdOB1SingleConfigWithKey.
     */
    fun getReuseAdLfo2Reuse(key: String): NativeConfig {
        val firstOBData =
            VslTemplate4FirstOpenSDK.configTemplate.onboardingConfig.listOnboarding[0] as OnboardingConfig.IOnboardingData
        val adUnitId = AdUtils.createAdUnitId(firstOBData.nativeAd.nativeAdIds[0])
        return NativeConfig(
            adUnitId,
            NativeOBUtils.getLayoutNativeAdIdByIndex(0),
            canPreloadAd = true,
            preloadKey = key,
            canShowAd = vslTemplate4RemoteConfig.obShowNativeOb1
        )
    }

    /**
     * True while any full-screen floor or the all-price preload is in process. It covers the same
     * four keys that getKeyProcessing checks.
     */
    fun isNativeOB3InProcess(): Boolean {
        val instance = NativeAdPreload.getInstance()
        return instance
            .isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
                instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
                instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ||
                instance.isPreloadInProcess("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }
}
