package com.velririo.tutorial.vsltemplate1.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.tutorial.core.data.remoteconfig.BaseRemoteConfiguration
import com.velririo.billing.data.remoteconfig.RemoteKeys
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue

/**
 * Holds the first-open remote keys and their typed getters. Each key object pairs a remote
 * parameter name with a default. sync writes all 27 keys, and a key added here without its own
 * saveToLocal call in sync is never written by it.
 */
object VslRemoteFirstOpenConfiguration : BaseRemoteConfiguration() {
    /**
     * Differs from the vsl_fo_prefs name used by VslFOPrefsManager, so the two managers never
     * share a file name.
     */
    override val prefsName: String
        get() = "vsl_remote_first_open"

    // ==================== Splash Keys ====================

    /**
     * Object-based Key for Splash Banner.
     * Default value is 'true'.
     */
    object SplashBanner : RemoteKeys.BooleanKey(
        remoteKey = "show_101_spl_a_banner",
        defaultValue = true
    )

    /**
     * Object-based Key for Splash High Banner.
     * Default value is 'true'.
     */
    object SplashBannerHigh : RemoteKeys.BooleanKey(
        remoteKey = "show_101_spl_a_banner_high",
        defaultValue = true
    )

    /**
     * Object-based Key for Splash Interstitial.
     * Default value is 'true'.
     */
    object SplashInter : RemoteKeys.BooleanKey(
        remoteKey = "show_102_spl_a_inter",
        defaultValue = true
    )

    /**
     * Object-based Key for Splash High Interstitial.
     * Default value is 'true'.
     */
    object SplashInterHigh : RemoteKeys.BooleanKey(
        remoteKey = "show_102_spl_a_inter_high",
        defaultValue = true
    )

    // ==================== LFO1 Keys ====================

    /**
     * Object-based Key for LFO1 Native Language.
     * Default value is 'true'.
     */
    object LFO1NativeLanguage : RemoteKeys.BooleanKey(
        remoteKey = "show_201_lfo1_n_native",
        defaultValue = true
    )

    /**
     * Object-based Key for LFO1 Native Language High.
     * Default value is 'true'.
     */
    object LFO1NativeLanguageHigh : RemoteKeys.BooleanKey(
        remoteKey = "show_201_lfo1_n_native_high",
        defaultValue = true
    )

    /**
     * Object-based Key for LFO1 Layout.
     * Default value is 'LAYOUT_1'.
     */
    object LFO1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        remoteKey = "layout_native_ads_language_1",
        defaultValue = RemoteValue.LayoutNative.LAYOUT_1
    )

    // ==================== LFO2 Keys ====================

    /**
     * Object-based Key for LFO2 Enable.
     * Default value is 'true'.
     */
    object LFO2Enable : RemoteKeys.BooleanKey(
        remoteKey = "enable_language_dup",
        defaultValue = true
    )

    /**
     * Object-based Key for LFO2 Show All Price.
     * Default value is 'true'.
     */
    object LFO2ShowNativeAllPrice : RemoteKeys.BooleanKey(
        remoteKey = "show_202_lfo2_n_native",
        defaultValue = true
    )

    /**
     * Object-based Key for LFO2 Show High.
     * Default value is 'true'.
     */
    object LFO2ShowNativeHigh : RemoteKeys.BooleanKey(
        remoteKey = "show_202_lfo2_n_native_high",
        defaultValue = true
    )

    /**
     * Object-based Key for LFO2 Show High 1.
     * Default value is 'true'.
     */
    object LFO2ShowNativeHigh1 : RemoteKeys.BooleanKey(
        remoteKey = "show_202_lfo2_n_native_high1",
        defaultValue = true
    )

    /**
     * Object-based Key for LFO2 Show High 2.
     * Default value is 'true'.
     */
    object LFO2ShowNativeHigh2 : RemoteKeys.BooleanKey(
        remoteKey = "show_202_lfo2_n_native_high2",
        defaultValue = true
    )

    /**
     * Object-based Key for LFO2 Layout.
     * Default value is 'LAYOUT_1'.
     */
    object LFO2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        remoteKey = "layout_native_ads_language_2",
        defaultValue = RemoteValue.LayoutNative.LAYOUT_1
    )

    // ==================== OB_1 Keys ====================

    /**
     * Object-based Key for OB1 Native.
     * Default value is 'true'.
     */
    object OBShowNativeOB1 : RemoteKeys.BooleanKey(
        remoteKey = "show_301_onb1_n_native",
        defaultValue = true
    )

    /**
     * Object-based Key for OB1 Native High.
     * Default value is 'true'.
     */
    object OBShowNativeHighOB1 : RemoteKeys.BooleanKey(
        remoteKey = "show_301_onb1_n_native_high",
        defaultValue = true
    )

    /**
     * Object-based Key for OB1 Layout.
     * Default value is 'LAYOUT_1'.
     */
    object OB1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        remoteKey = "layout_native_ads_onb1",
        defaultValue = RemoteValue.LayoutNative.LAYOUT_1
    )

    // ==================== OB_2 Keys ====================

    /**
     * Object-based Key for OB2 Native.
     * Default value is 'true'.
     */
    object OBShowNativeOB2 : RemoteKeys.BooleanKey(
        remoteKey = "show_302_onb2_n_native",
        defaultValue = true
    )

    /**
     * Object-based Key for OB2 Native High.
     * Default value is 'true'.
     */
    object OBShowNativeHighOB2 : RemoteKeys.BooleanKey(
        remoteKey = "show_302_onb2_n_native_high",
        defaultValue = true
    )

    /**
     * Object-based Key for OB2 Layout.
     * Default value is 'LAYOUT_1'.
     */
    object OB2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        remoteKey = "layout_native_ads_onb2",
        defaultValue = RemoteValue.LayoutNative.LAYOUT_1
    )

    // ==================== OB_3 FullScr Keys ====================

    /**
     * Object-based Key for OB3 FullScr Native.
     * Default value is 'true'.
     */
    object OBShowNativeAllPriceOBFullScr : RemoteKeys.BooleanKey(
        remoteKey = "show_303_onb3_n_native",
        defaultValue = true
    )

    /**
     * Object-based Key for OB3 FullScr Native High.
     * Default value is 'true'.
     */
    object OBShowNativeHighOBFullScr : RemoteKeys.BooleanKey(
        remoteKey = "show_303_onb3_n_native_high",
        defaultValue = true
    )

    /**
     * Object-based Key for OB3 FullScr Native High 1.
     * Default value is 'true'.
     */
    object OBShowNativeHighOBFullScr1 : RemoteKeys.BooleanKey(
        remoteKey = "show_303_onb3_n_native_high1",
        defaultValue = true
    )

    /**
     * Object-based Key for OB3 FullScr Native High 2.
     * Default value is 'true'.
     */
    object OBShowNativeHighOBFullScr2 : RemoteKeys.BooleanKey(
        remoteKey = "show_303_onb3_n_native_high2",
        defaultValue = true
    )

    // ==================== OB_4 Keys ====================

    /**
     * Object-based Key for OB4 Native.
     * Default value is 'true'.
     */
    object OBShowNativeOB4 : RemoteKeys.BooleanKey(
        remoteKey = "show_304_onb4_n_native",
        defaultValue = true
    )

    /**
     * Object-based Key for OB4 Native High.
     * Default value is 'true'.
     */
    object OBShowNativeHighOB4 : RemoteKeys.BooleanKey(
        remoteKey = "show_304_onb4_n_native_high",
        defaultValue = true
    )

    /**
     * Object-based Key for OB4 Layout.
     * Default value is 'LAYOUT_1'.
     */
    object OB4LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        remoteKey = "layout_native_ads_onb4",
        defaultValue = RemoteValue.LayoutNative.LAYOUT_1
    )

    // ==================== Other Keys ====================

    /**
     * Object-based Key for Pass LFO Criteria.
     * Default value is 'false'.
     */
    object PassLFOCriteria : RemoteKeys.BooleanKey(
        remoteKey = "pass_lfo_criteria",
        defaultValue = false
    )

    // ==================== Public Properties ====================

    val splashBanner: Boolean
        get() = get(SplashBanner)

    val splashBannerHigh: Boolean
        get() = get(SplashBannerHigh)

    val splashInter: Boolean
        get() = get(SplashInter)

    /**
     * Reads the SplashInterHigh key, remote name show_102_spl_a_inter_high; only this property's
     * name carries HighFloor.
     */
    val splashInterHighFloor: Boolean
        get() = get(SplashInterHigh)

    val lfo1NativeLanguage: Boolean
        get() = get(LFO1NativeLanguage)

    val lfo1NativeLanguageHigh: Boolean
        get() = get(LFO1NativeLanguageHigh)

    /**
     * This key is a StringEnumKey typed to RemoteValue.LayoutNative, so get reads it back as that
     * enum; its default is LAYOUT_1.
     */
    val lfo1LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(LFO1LayoutNativeAd)

    /**
     * Backed by enable_language_dup, the one LFO2 key whose remote name does not follow the
     * show_202_lfo2 pattern, so look it up by that exact string.
     */
    val lfo2Enable: Boolean
        get() = get(LFO2Enable)

    /**
     * Reads show_202_lfo2_n_native. The High, High1 and High2 flags below are separate keys, each
     * with its own default of true.
     */
    val lfo2showNativeAllPrice: Boolean
        get() = get(LFO2ShowNativeAllPrice)

    val lfo2showNativeHigh: Boolean
        get() = get(LFO2ShowNativeHigh)

    val lfo2showNativeHigh1: Boolean
        get() = get(LFO2ShowNativeHigh1)

    val lfo2showNativeHigh2: Boolean
        get() = get(LFO2ShowNativeHigh2)

    val lfo2LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(LFO2LayoutNativeAd)

    // ------------------- OB_1 Properties -------------------
    val obShowNativeOb1: Boolean
        get() = get(OBShowNativeOB1)

    val obShowNativeHighOB1: Boolean
        get() = get(OBShowNativeHighOB1)

    val ob1LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(OB1LayoutNativeAd)

    // ------------------- OB_2 Properties -------------------
    val obShowNativeOb2: Boolean
        get() = get(OBShowNativeOB2)

    val obShowNativeHighOB2: Boolean
        get() = get(OBShowNativeHighOB2)

    val ob2LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(OB2LayoutNativeAd)

    // ------------------- OB_3 FullScr Properties -------------------
    val obShowNativeAllPriceOBFullScr: Boolean
        get() = get(OBShowNativeAllPriceOBFullScr)

    /**
     * The OB_3 FullScr group has four boolean keys and, unlike OB_1, OB_2 and OB_4, no layout key.
     */
    val obShowNativeHighOBFullScr: Boolean
        get() = get(OBShowNativeHighOBFullScr)

    val obShowNativeHighOBFullScr1: Boolean
        get() = get(OBShowNativeHighOBFullScr1)

    val obShowNativeHighOBFullScr2: Boolean
        get() = get(OBShowNativeHighOBFullScr2)

    // ------------------- OB_4 Properties -------------------
    val obShowNativeOb4: Boolean
        get() = get(OBShowNativeOB4)

    val obShowNativeHighOB4: Boolean
        get() = get(OBShowNativeHighOB4)

    val ob4LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(OB4LayoutNativeAd)

    // ------------------- Other Properties -------------------
    val passLFOCriteria: Boolean
        get() = get(PassLFOCriteria)

    // ==================== Sync ====================

    override fun sync(remoteConfig: FirebaseRemoteConfig) {
        // Save Splash values
        remoteConfig.saveToLocal(SplashBanner)
        remoteConfig.saveToLocal(SplashBannerHigh)
        remoteConfig.saveToLocal(SplashInter)
        remoteConfig.saveToLocal(SplashInterHigh)

        // Save LFO1 values
        remoteConfig.saveToLocal(LFO1NativeLanguage)
        remoteConfig.saveToLocal(LFO1NativeLanguageHigh)
        remoteConfig.saveToLocal(LFO1LayoutNativeAd)

        // Save LFO2 values
        remoteConfig.saveToLocal(LFO2Enable)
        // Saves the six LFO2 keys in a different order from their declarations, with AllPrice
        // after the three High flags; every LFO2 key is still covered.
        remoteConfig.saveToLocal(LFO2ShowNativeHigh)
        remoteConfig.saveToLocal(LFO2ShowNativeHigh1)
        remoteConfig.saveToLocal(LFO2ShowNativeHigh2)
        remoteConfig.saveToLocal(LFO2ShowNativeAllPrice)
        remoteConfig.saveToLocal(LFO2LayoutNativeAd)

        // Save OB_1 values
        remoteConfig.saveToLocal(OBShowNativeOB1)
        remoteConfig.saveToLocal(OBShowNativeHighOB1)
        remoteConfig.saveToLocal(OB1LayoutNativeAd)

        // Save OB_2 values
        remoteConfig.saveToLocal(OBShowNativeOB2)
        remoteConfig.saveToLocal(OBShowNativeHighOB2)
        remoteConfig.saveToLocal(OB2LayoutNativeAd)

        // Save OB_3 FullScr values
        remoteConfig.saveToLocal(OBShowNativeHighOBFullScr)
        remoteConfig.saveToLocal(OBShowNativeHighOBFullScr1)
        remoteConfig.saveToLocal(OBShowNativeHighOBFullScr2)
        remoteConfig.saveToLocal(OBShowNativeAllPriceOBFullScr)

        // Save OB_4 values
        remoteConfig.saveToLocal(OBShowNativeOB4)
        remoteConfig.saveToLocal(OBShowNativeHighOB4)
        // PassLFOCriteria, saved after this, is the only key here that
        // VslFOPrefsManager.canShowLFO reads.
        remoteConfig.saveToLocal(OB4LayoutNativeAd)

        // Save other values
        remoteConfig.saveToLocal(PassLFOCriteria)
    }
}
