/*
 * Declares typed remote config keys with their defaults, passes each one to saveToLocal in sync,
 * and exposes getters that read them back through the inherited get. Many ad getters AND their own
 * flag with enableAllAds, so that one switch turns those ads off, while layout, screen-enable, id
 * and delay getters ignore it. The inter splash id getters and listLanguageCode fall back to
 * VslTemplate4FirstOpenSDK.configTemplate when the remote string is empty. appResumeType is the
 * one getter that reads the preferences store directly instead of going through get.
 */
package com.velririo.tutorial.vsltemplate4.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.tutorial.core.data.remoteconfig.BaseRemoteConfiguration
import com.velririo.billing.data.remoteconfig.RemoteKeys.BooleanKey
import com.velririo.billing.data.remoteconfig.RemoteKeys.LongKey
import com.velririo.billing.data.remoteconfig.RemoteKeys.StringEnumKey
import com.velririo.billing.data.remoteconfig.RemoteKeys.StringKey
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeType

object VslTemplate4RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {

    /** Load ads resume after a delay time */
    object LoadAdsResumeDelay : LongKey("load_ads_resume", 2000)

    // Splash
    object SplashNative : BooleanKey("show_105_spl_n_native", true)
    object SplashNativeHigh : BooleanKey("show_105_spl_n_native_high", true)
    /**
     * StringEnumKey keys carry an enum default; this splash layout defaults to
     * LayoutNative.LAYOUT_1, while the OB1, OB2 and OB4 native layouts below default to LAYOUT_3.
     */
    object SplashNativeLayout :
        StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_splash", RemoteValue.LayoutNative.LAYOUT_1)

    /**
     * The seven splash inter flags all default to true, and each has its own getter that is also
     * false whenever enableAllAds is false.
     */
    object SplashInter : BooleanKey("show_102_spl_a_inter", true)
    object SplashInterHigh : BooleanKey("show_102_spl_a_inter_high", true)
    object SplashInterNewHigh : BooleanKey("show_102_spl_n_inter_high", true)
    object SplashInterNewHigh1 : BooleanKey("show_102_spl_n_inter_high1", true)
    object SplashInterNew : BooleanKey("show_102_spl_n_inter", true)
    object SplashInterOldHigh : BooleanKey("show_102_spl_o_inter_high", true)
    object SplashInterOld : BooleanKey("show_102_spl_o_inter", true)

    /** show full screen native */
    object SplashNativeFullScr : BooleanKey("show_106_spl_o_native", true)
    /**
     * These two variants have their own getters and, like SplashNativeFullScr, read as true only
     * while enableAllAds is true.
     */
    object SplashNativeFullScrHigh : BooleanKey("show_106_spl_o_native_high", true)
    object SplashNativeFullScrHigh1 : BooleanKey("show_106_spl_o_native_high1", true)


    object SplashBanner : BooleanKey("show_101_spl_a_banner", true)
    object SplashBannerHigh : BooleanKey("show_101_spl_a_banner_high", true)
    /**
     * splashBannerChange reads this flag without the enableAllAds gate, unlike the two banner
     * flags above it.
     */
    object SplashBannerChange : BooleanKey("splash_banner_change", true)

    /** native ads language1 */
    object LFO1NativeLanguage : BooleanKey("show_201_lfo1_n_native", true)
    object LFO1NativeLanguageHigh : BooleanKey("show_201_lfo1_n_native_high", true)
    object LFO1NativeLanguageHigh1 : BooleanKey("show_201_lfo1_n_native_high1", true)
    object LFO1NativeLanguageHigh2 : BooleanKey("show_201_lfo1_n_native_high2", true)
    /**
     * Layout for the first language screen native ad, defaulting to LAYOUT_1 like the second
     * language screen.
     */
    object LFO1LayoutNativeAd : StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_language_1",
        RemoteValue.LayoutNative.LAYOUT_1
    )


    /** native ads language2 */
    object LFO2Enable : BooleanKey("enable_language_dup", true)
    /**
     * LFO2Enable is read as is by lfo2Enable, while the four LFO2 native flags here are each ANDed
     * with enableAllAds.
     */
    object LFO2ShowNativeHigh : BooleanKey("show_202_lfo2_n_native_high", true)
    object LFO2ShowNativeHigh1 : BooleanKey("show_202_lfo2_n_native_high1", true)
    object LFO2ShowNativeHigh2 : BooleanKey("show_202_lfo2_n_native_high2", true)
    object LFO2ShowNativeAllPrice : BooleanKey("show_202_lfo2_n_native", true)
    object LFO2LayoutNativeAd : StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_language_2",
        RemoteValue.LayoutNative.LAYOUT_1
    )

    /** native ads onb1 */
    object OBShowNativeOB1 : BooleanKey("show_301_onb1_n_native", true)
    object OBShowNativeHighOB1 : BooleanKey("show_301_onb1_n_native_high", true)
    object OBShowNativeHigh1OB1 : BooleanKey("show_301_onb1_n_native_high1", true)
    object OBShowNativeHigh2OB1 : BooleanKey("show_301_onb1_n_native_high2", true)
    object OB1LayoutNativeAd : StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_onb1",
        RemoteValue.LayoutNative.LAYOUT_3
    )

    /** native ads onb2 */
    object OBShowNativeOB2 : BooleanKey("show_302_onb2_n_native", true)
    object OBShowNativeHighOB2 : BooleanKey("show_302_onb2_n_native_high", true)
    object OB2LayoutNativeAd : StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_onb2",
        RemoteValue.LayoutNative.LAYOUT_3
    )

    /** full ads onb3 */
    object OBShowNativeHighOBFullScr : BooleanKey("show_303_onb3_n_native_high", true)
    /**
     * These full-screen flags have no layout key of their own; all four getters are gated by
     * enableAllAds.
     */
    object OBShowNativeHighOBFullScr1 : BooleanKey("show_303_onb3_n_native_high1", true)
    object OBShowNativeHighOBFullScr2 : BooleanKey("show_303_onb3_n_native_high2", true)
    object OBShowNativeAllPriceOBFullScr : BooleanKey("show_303_onb3_n_native", true)


    /** native ads onb4 */
    object OBShowNativeOB4 : BooleanKey("show_304_onb4_n_native", true)
    object OBShowNativeHighOB4 : BooleanKey("show_304_onb4_n_native_high", true)
    object OB4LayoutNativeAd : StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_onb4",
        RemoteValue.LayoutNative.LAYOUT_3
    )

    /** enable onboard screen */
    object OBEnableOB1Screen : BooleanKey("enable_onb1_screen", true)
    /**
     * canShowTutorialFlow in VslTemplate4PrefsManager needs at least one of the four OB1 to OB4
     * flags true; EnableOnb5Screen takes no part in that check.
     */
    object OBEnableOB2Screen : BooleanKey("enable_onb2_screen", true)
    object OBEnableOB3Screen : BooleanKey("enable_onb3_screen", true)
    object OBEnableOB4Screen : BooleanKey("enable_onb4_screen", true)

    /**
     * Unlike most flags this defaults to false; canShowLFO lets a completed LFO show again only
     * while it stays false and onboarding can still show.
     */
    object PassLFOCriteria : BooleanKey("pass_lfo_criteria", false)

    /** List of language codes to show */
    object ListLanguage : StringKey("list_language", "")

    /** Split ID Inter Splash */
    object InterSplashEnableSplitId : BooleanKey("splash_inter_change", true)

    /**
     * All id keys default to an empty string, and in that case the matching getter below returns
     * an entry of splashConfig.interstitialAd instead.
     */
    object InterSplashTutorialId : StringKey("splash_inter_n_id", "")
    object InterSplashTutorialHighId : StringKey("splash_inter_high_n_id", "")
    object InterSplashTutorialHigh1Id : StringKey("splash_inter_high1_n_id", "")

    object InterSplashNonTutorialId : StringKey("splash_inter_o_id", "")
    object InterSplashNonTutorialHighId : StringKey("splash_inter_high_o_id", "")


    object InterNativeChange : BooleanKey("inter_native_change", true)


    /** time count down close button exit in splash native */
    object NativeExitButtonDelayTime : LongKey("native_exit_button_delay", 3)

    /** Can reuse Splash Inter for Home*/
    object CanReuseInterSplash : BooleanKey("show_inter_splash_home", true)

    /** Can reuse Splash Inter for OB1*/
    object CanReuseInterSplashLanguage : BooleanKey("show_inter_splash_ob1", true)

    /** For enable all ads */
    object EnableAllAds : BooleanKey("enable_all_ads", true)

    /** for native Onb5*/
    object EnableOnb5Screen : BooleanKey("enable_onb5_screen", true)
    /**
     * The OB5 native flags are gated by enableAllAds, while EnableOnb5Screen above is read without
     * that gate.
     */
    object OBShowNativeOB5 : BooleanKey("show_305_onb5_n_native", true)
    object OBShowNativeHighOB5 : BooleanKey("show_305_onb5_n_native_high", true)


    /** show lang2 Language*/
    object ShowLFO2NativeOnboard : BooleanKey("show_lfo2_native_onboard", true)

    /** Layout*/
    object LayoutOnb1Screen : StringEnumKey<RemoteValue.LayoutScreen>(
        "layout_onb1_screen",
        RemoteValue.LayoutScreen.LAYOUT_1
    )
    /**
     * Screen layouts use the LayoutScreen enum and all three default to LAYOUT_1.
     */
    object LayoutOnb2Screen : StringEnumKey<RemoteValue.LayoutScreen>(
        "layout_onb2_screen",
        RemoteValue.LayoutScreen.LAYOUT_1
    )
    object LayoutOnb4Screen : StringEnumKey<RemoteValue.LayoutScreen>(
        "layout_onb4_screen",
        RemoteValue.LayoutScreen.LAYOUT_1
    )

    /** Onboard content config*/
    object OnboardConfigContent : StringKey("onboard_config_content", "")
    object OnboardDesignSystem : StringKey("onboard_design_system", "")
    /**
     * When this is false, UiConfigDataStore.getConfig returns null before it reads any stored UI
     * config.
     */
    object EnableOnboardConfigContent : BooleanKey("enable_onboard_config_content", true)

    /** Button lfo*/
    object EnableBtnLfo : BooleanKey("enable_btn_lfo", true)
    /**
     * The LFO button layout reuses the LayoutNative enum and defaults to LAYOUT_1.
     */
    object LayoutButtonLfo : StringEnumKey<RemoteValue.LayoutNative>(
        "layout_button_lfo",
        RemoteValue.LayoutNative.LAYOUT_1
    )
    object  OB3ShowButtonSkip: BooleanKey("ob3_show_button_skip", true)

    object  OB5ShowButtonSkip: BooleanKey("ob5_show_button_skip", true)

    /**
     * Stored as the AppResumeType remoteValue string; appResumeType reads it back by matching that
     * string, with NativeFull as the default.
     */
    object  ResumeType: StringEnumKey<AppResumeType>(
        "resume_type",
        AppResumeType.NativeFull
    )

    /** Resume app*/
    object  EnableResume: BooleanKey("enable_resume", true)
    /**
     * Both resume flags are read through showResume and showResumeHigh, which also need
     * enableAllAds.
     */
    object  EnableResumeHigh: BooleanKey("enable_resume_high", true)

    /**
     * Buffer that listLanguageCode clears and refills on every read and then returns, so a list
     * obtained earlier shows the contents of the latest read.
     */
    private val languageCodes: MutableList<String> = mutableListOf()

    override val prefsName: String
        get() = "vsl_template4_remote_first_open"

    /**
     * Passes every key declared in this object to saveToLocal exactly once; a newly declared key
     * is not covered by this call unless it is added to the list. The getters below read through
     * get and never use the remoteConfig argument.
     */
    override fun sync(remoteConfig: FirebaseRemoteConfig) {
        remoteConfig.saveToLocal(SplashBanner)
        remoteConfig.saveToLocal(SplashBannerHigh)
        remoteConfig.saveToLocal(SplashBannerChange)
        remoteConfig.saveToLocal(SplashNative)
        remoteConfig.saveToLocal(SplashNativeHigh)
        remoteConfig.saveToLocal(SplashNativeLayout)
        remoteConfig.saveToLocal(SplashInter)
        remoteConfig.saveToLocal(SplashInterHigh)
        remoteConfig.saveToLocal(SplashInterNewHigh)
        remoteConfig.saveToLocal(SplashInterNewHigh1)
        remoteConfig.saveToLocal(SplashInterNew)
        remoteConfig.saveToLocal(SplashInterOldHigh)
        remoteConfig.saveToLocal(SplashInterOld)
        remoteConfig.saveToLocal(ListLanguage)
        remoteConfig.saveToLocal(LFO1NativeLanguage)
        remoteConfig.saveToLocal(LFO1NativeLanguageHigh)
        remoteConfig.saveToLocal(LFO1NativeLanguageHigh1)
        remoteConfig.saveToLocal(LFO1NativeLanguageHigh2)
        remoteConfig.saveToLocal(LFO1LayoutNativeAd)
        remoteConfig.saveToLocal(LFO2Enable)
        remoteConfig.saveToLocal(LFO2ShowNativeHigh)
        remoteConfig.saveToLocal(LFO2ShowNativeHigh1)
        remoteConfig.saveToLocal(LFO2ShowNativeHigh2)
        remoteConfig.saveToLocal(LFO2ShowNativeAllPrice)
        remoteConfig.saveToLocal(LFO2LayoutNativeAd)
        remoteConfig.saveToLocal(OBShowNativeOB1)
        remoteConfig.saveToLocal(OBShowNativeHighOB1)
        remoteConfig.saveToLocal(OBShowNativeHigh1OB1)
        remoteConfig.saveToLocal(OBShowNativeHigh2OB1)
        remoteConfig.saveToLocal(OB1LayoutNativeAd)
        remoteConfig.saveToLocal(OBShowNativeOB2)
        remoteConfig.saveToLocal(OBShowNativeHighOB2)
        remoteConfig.saveToLocal(OB2LayoutNativeAd)
        remoteConfig.saveToLocal(OBShowNativeHighOBFullScr)
        remoteConfig.saveToLocal(OBShowNativeHighOBFullScr1)
        remoteConfig.saveToLocal(OBShowNativeHighOBFullScr2)
        remoteConfig.saveToLocal(OBShowNativeAllPriceOBFullScr)
        remoteConfig.saveToLocal(OBShowNativeOB4)
        remoteConfig.saveToLocal(OBShowNativeHighOB4)
        remoteConfig.saveToLocal(OB4LayoutNativeAd)
        remoteConfig.saveToLocal(OBEnableOB1Screen)
        remoteConfig.saveToLocal(OBEnableOB2Screen)
        remoteConfig.saveToLocal(OBEnableOB3Screen)
        remoteConfig.saveToLocal(OBEnableOB4Screen)
        remoteConfig.saveToLocal(PassLFOCriteria)
        remoteConfig.saveToLocal(InterSplashEnableSplitId)
        remoteConfig.saveToLocal(InterSplashTutorialId)
        remoteConfig.saveToLocal(InterSplashTutorialHighId)
        remoteConfig.saveToLocal(InterSplashTutorialHigh1Id)
        remoteConfig.saveToLocal(InterSplashNonTutorialId)
        remoteConfig.saveToLocal(InterSplashNonTutorialHighId)
        remoteConfig.saveToLocal(InterNativeChange)
        remoteConfig.saveToLocal(SplashNativeFullScrHigh)
        remoteConfig.saveToLocal(SplashNativeFullScrHigh1)
        remoteConfig.saveToLocal(SplashNativeFullScr)
        remoteConfig.saveToLocal(NativeExitButtonDelayTime)
        remoteConfig.saveToLocal(CanReuseInterSplash)
        remoteConfig.saveToLocal(CanReuseInterSplashLanguage)
        remoteConfig.saveToLocal(EnableAllAds)
        remoteConfig.saveToLocal(EnableOnb5Screen)
        remoteConfig.saveToLocal(ShowLFO2NativeOnboard)
        remoteConfig.saveToLocal(LayoutOnb1Screen)
        remoteConfig.saveToLocal(LayoutOnb2Screen)
        remoteConfig.saveToLocal(LayoutOnb4Screen)
        remoteConfig.saveToLocal(OnboardConfigContent)
        remoteConfig.saveToLocal(OnboardDesignSystem)
        remoteConfig.saveToLocal(EnableOnboardConfigContent)
        remoteConfig.saveToLocal(EnableBtnLfo)
        remoteConfig.saveToLocal(LayoutButtonLfo)
        remoteConfig.saveToLocal(OBShowNativeOB5)
        remoteConfig.saveToLocal(OBShowNativeHighOB5)
        remoteConfig.saveToLocal(OB3ShowButtonSkip)
        remoteConfig.saveToLocal(OB5ShowButtonSkip)
        remoteConfig.saveToLocal(ResumeType)
        remoteConfig.saveToLocal(EnableResume)
        remoteConfig.saveToLocal(EnableResumeHigh)
        remoteConfig.saveToLocal(LoadAdsResumeDelay)

    }

    val canReuseInterSplash: Boolean
        get() {
        return get<Boolean>(CanReuseInterSplash)
    }

    val canReuseInterSplashLanguage: Boolean
        get() {
        return get<Boolean>(CanReuseInterSplashLanguage)
    }

    val passLFOCriteria: Boolean
        get() {
        return get<Boolean>(PassLFOCriteria)
    }

    val showLFO2NativeOnboard: Boolean
        get() {
        return get<Boolean>(ShowLFO2NativeOnboard)
    }
    /**
     * Master switch, default true. Getters that append && enableAllAds return false while it is
     * false; for example, SplashBanner true with EnableAllAds false gives splashBanner false.
     */
    val enableAllAds get() = get<Boolean>(EnableAllAds)
    val splashBanner get() = get<Boolean>(SplashBanner) && enableAllAds
    val splashBannerHigh get() = get<Boolean>(SplashBannerHigh) && enableAllAds
    /**
     * Not gated by enableAllAds, so it can stay true while banners are switched off.
     */
    val splashBannerChange get() = get<Boolean>(SplashBannerChange)

    val splashNative get() = get<Boolean>(SplashNative) && enableAllAds
    val splashNativeHigh get() = get<Boolean>(SplashNativeHigh) && enableAllAds
    /**
     * Layout getters return the stored enum whatever enableAllAds is.
     */
    val splashNativeLayout get() =
        get<RemoteValue.LayoutNative>(SplashNativeLayout)

    val splashInter get() = get<Boolean>(SplashInter) && enableAllAds
    val splashInterHighFloor get() = get<Boolean>(SplashInterHigh) && enableAllAds

    val splashInterNewHighFloor get() = get<Boolean>(SplashInterNewHigh) && enableAllAds
    val splashInterNewHighFloor1 get() = get<Boolean>(SplashInterNewHigh1) && enableAllAds
    val splashInterNew get() = get<Boolean>(SplashInterNew) && enableAllAds
    val splashInterOldHighFloor get() = get<Boolean>(SplashInterOldHigh) && enableAllAds
    val splashInterOld get() = get<Boolean>(SplashInterOld) && enableAllAds

    val splashNativeFullScr get() = get<Boolean>(SplashNativeFullScr) && enableAllAds
    val splashNativeFullScrHigh get() = get<Boolean>(SplashNativeFullScrHigh) && enableAllAds
    val splashNativeFullScrHigh1 get() = get<Boolean>(SplashNativeFullScrHigh1) && enableAllAds


    val listLanguageCode: List<String>
        get() {
        // All whitespace is removed first, so " fr, en-US ,hi " becomes "fr,en-US,hi" before the
        // check below.
        val listLanguage = get<String>(ListLanguage).replace("\\s".toRegex(), "")
        languageCodes.clear()

        // The remote list is used only if it contains the exact substring "fr,en-US,hi"; for
        // example "fr,en-US,hi,de" gives [fr, en-US, hi, de], while "de,es" or "" gives the
        // language codes from the SDK languageConfig.
        val languages = if (listLanguage.isNotEmpty() && listLanguage.contains("fr,en-US,hi")) {
            listLanguage.split(",").map { it.trim() }
        } else {
            VslTemplate4FirstOpenSDK.configTemplate.languageConfig.listLanguage.map { it.languageCode }
        }

        languageCodes.addAll(languages)

        // Returns the shared languageCodes list itself rather than a new one.
        return languageCodes
    }

    val lfo1NativeLanguage get() = get<Boolean>(LFO1NativeLanguage) && enableAllAds

    val lfo1NativeLanguageHigh get() = get<Boolean>(LFO1NativeLanguageHigh) && enableAllAds

    val lfo1NativeLanguageHigh1 get() = get<Boolean>(LFO1NativeLanguageHigh1) && enableAllAds

    val lfo1NativeLanguageHigh2 get() = get<Boolean>(LFO1NativeLanguageHigh2) && enableAllAds

    val lfo1LayoutNativeAd get() = get<RemoteValue.LayoutNative>(LFO1LayoutNativeAd)

    /**
     * Read without the enableAllAds gate, unlike the LFO2 native flags that follow.
     */
    val lfo2Enable get() = get<Boolean>(LFO2Enable)

    val lfo2showNativeHigh get() = get<Boolean>(LFO2ShowNativeHigh) && enableAllAds

    val lfo2showNativeHigh1 get() = get<Boolean>(LFO2ShowNativeHigh1) && enableAllAds

    val lfo2showNativeHigh2 get() = get<Boolean>(LFO2ShowNativeHigh2) && enableAllAds

    val lfo2showNativeAllPrice get() = get<Boolean>(LFO2ShowNativeAllPrice) && enableAllAds

    val lfo2LayoutNativeAd get() = get<RemoteValue.LayoutNative>(LFO2LayoutNativeAd)

    val obShowNativeOb1 get() = get<Boolean>(OBShowNativeOB1) && enableAllAds

    val obShowNativeHighOB1 get() = get<Boolean>(OBShowNativeHighOB1) && enableAllAds

    val obShowNativeHigh1OB1 get() = get<Boolean>(OBShowNativeHigh1OB1) && enableAllAds

    val obShowNativeHigh2OB1 get() = get<Boolean>(OBShowNativeHigh2OB1) && enableAllAds

    val ob1LayoutNativeAd get() = get<RemoteValue.LayoutNative>(OB1LayoutNativeAd)

    val obShowNativeOb2 get() = get<Boolean>(OBShowNativeOB2) && enableAllAds

    val obShowNativeHighOB2 get() = get<Boolean>(OBShowNativeHighOB2) && enableAllAds

    val ob2LayoutNativeAd get() = get<RemoteValue.LayoutNative>(OB2LayoutNativeAd)

    /**
     * The screen-enable flags are returned as stored, so screens can stay enabled while
     * enableAllAds hides their ads.
     */
    val obEnableOB1Screen get() = get<Boolean>(OBEnableOB1Screen)

    val obEnableOB2Screen get() = get<Boolean>(OBEnableOB2Screen)

    val obEnableOB3Screen get() = get<Boolean>(OBEnableOB3Screen)

    val obEnableOB4Screen get() = get<Boolean>(OBEnableOB4Screen)

    val obShowNativeHighOBFullScr get() = get<Boolean>(OBShowNativeHighOBFullScr) && enableAllAds

    val obShowNativeHighOBFullScr1 get() = get<Boolean>(OBShowNativeHighOBFullScr1) && enableAllAds

    val obShowNativeHighOBFullScr2 get() = get<Boolean>(OBShowNativeHighOBFullScr2) && enableAllAds

    val obShowNativeAllPriceOBFullScr get() =
        get<Boolean>(OBShowNativeAllPriceOBFullScr) && enableAllAds

    val obShowNativeOb4 get() = get<Boolean>(OBShowNativeOB4) && enableAllAds

    val obShowNativeHighOB4 get() = get<Boolean>(OBShowNativeHighOB4) && enableAllAds

    val ob4LayoutNativeAd get() = get<RemoteValue.LayoutNative>(OB4LayoutNativeAd)

    val interSplashTutorialId: String
        get() {
        // An empty remote value falls back to the third entry of interstitialAd;
        // getOrNull(2).orEmpty() gives "" when that list has fewer than three entries.
        val listIds = get<String>(InterSplashTutorialId)
        if (listIds.isEmpty()) {
            return VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd.getOrNull(2)
                .orEmpty()
        }
        return listIds

    }

    val interSplashTutorialHighId: String
        get() {
        val listIds = get<String>(InterSplashTutorialHighId)
        if (listIds.isEmpty()) {
            // Plain indexing: this fallback needs a non-empty interstitialAd list, otherwise it
            // throws IndexOutOfBoundsException.
            return VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[0]
        }
        return listIds

    }

    val interSplashTutorialHigh1Id: String
        get() {
        val listIds = get<String>(InterSplashTutorialHigh1Id)
        if (listIds.isEmpty()) {
            // The fallback reads the second entry and so needs at least two entries in
            // interstitialAd.
            return VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]
        }
        return listIds

    }

    val interSplashNonTutorialId: String
        get() {
        val listIds = get<String>(InterSplashNonTutorialId)
        if (listIds.isEmpty()) {
            // The fallback reads index 4, so interstitialAd must hold at least five entries when
            // the remote id is empty.
            return VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[4]
        }
        return listIds

    }

    val interSplashNonTutorialHighId: String
        get() {
        val listIds = get<String>(InterSplashNonTutorialHighId)
        if (listIds.isEmpty()) {
            // The fallback reads index 3 and needs at least four entries.
            return VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[3]
        }
        return listIds

    }

    /**
     * Read without the enableAllAds gate.
     */
    val enableSplitIdSplashInter get() = get<Boolean>(InterSplashEnableSplitId)

    val interNativeChange: Boolean
        get() {
        return get<Boolean>(InterNativeChange)
    }

    val nativeExitButtonDelayTime: Long
        get() {
        // Returns the stored Long as is, with a default of 3.
        return get<Long>(NativeExitButtonDelayTime)
    }

    /** Resume App*/
    val appResumeType: AppResumeType
        get() {
        // Any exception from the preferences read falls back to ResumeType.defaultValue through
        // getOrElse; the return statements inside exit the getter directly.
        return runCatching {
            // Blank or missing stored values fall back to the default remote value
            val remoteValue = getPrefs().getString(
                /* key = */ ResumeType.remoteKey,
                /* defValue = */ ResumeType.defaultValue.remoteValue
            )?.takeUnless { it.isBlank() } ?: ResumeType.defaultValue.remoteValue
            // Exact, case-sensitive match on remoteValue; for example "inter" gives Inter, while
            // "Inter" or "banner" matches nothing and falls back to NativeFull.
            val type = AppResumeType.values().firstOrNull { it.remoteValue == remoteValue }
            if (type != null) {
                return type
            }
            return ResumeType.defaultValue
        }.getOrElse {
            ResumeType.defaultValue

        }

    }


    val enableOB3ShowButtonSkip: Boolean
        get() {
        return get<Boolean>(OB3ShowButtonSkip)
    }

    val enableOB5ShowButtonSkip: Boolean
        get() {
        return get<Boolean>(OB5ShowButtonSkip)
    }

    val layoutButtonLfo get() = get<RemoteValue.LayoutNative>(LayoutButtonLfo)

    val enableBtnLfo get() = get<Boolean>(EnableBtnLfo)

    /**
     * The OB5 native flags are gated by enableAllAds, like the other onboarding native flags.
     */
    val obShowNativeOb5 get() = get<Boolean>(OBShowNativeOB5) && enableAllAds

    val obShowNativeHighOB5 get() = get<Boolean>(OBShowNativeHighOB5) && enableAllAds

    val enableOnb5Screen get() = get<Boolean>(EnableOnb5Screen)

    val layoutOnb1Screen get() = get<RemoteValue.LayoutScreen>(LayoutOnb1Screen)

    val layoutOnb2Screen get() = get<RemoteValue.LayoutScreen>(LayoutOnb2Screen)

    val layoutOnb4Screen get() = get<RemoteValue.LayoutScreen>(LayoutOnb4Screen)

    /**
     * The two onboarding content strings are returned as stored, with empty-string defaults.
     */
    val onboardConfigContent get() = get<String>(OnboardConfigContent)

    val onboardDesignSystem get() = get<String>(OnboardDesignSystem)

    val enableOnboardConfigContent get() = get<Boolean>(EnableOnboardConfigContent)

    /**
     * Both resume getters need their own flag and enableAllAds; the resume type and delay are read
     * without that gate.
     */
    val showResume get() = get<Boolean>(EnableResume) && enableAllAds

    val showResumeHigh get() = get<Boolean>(EnableResumeHigh) && enableAllAds

    /**
     * Returns the stored Long with a default of 2000.
     */
    val loadAdsResumeDelay get() = get<Long>(LoadAdsResumeDelay)
}

/**
 * Top-level alias for the same object, used by VslTemplate4PrefsManager.
 */
val vslTemplate4RemoteConfig = VslTemplate4RemoteFirstOpenConfiguration
