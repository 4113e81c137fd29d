/*
 * Exposes typed first-open settings for ads: Boolean flags per screen and placement, interstitial
 * ad unit id strings for splash, and a native layout choice per screen. Each property reads
 * through the inherited get with one of the key objects declared below, and each key object is
 * built from a parameter name string and a typed default. sync copies every one of those keys out
 * of FirebaseRemoteConfig with saveToLocal. The string id getters add their own fallback: an empty
 * value is replaced by an entry of
 * VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd.
 */
package com.velririo.tutorial.vsltemplate2.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.tutorial.core.data.remoteconfig.BaseRemoteConfiguration
import com.velririo.billing.data.remoteconfig.RemoteKeys
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK

/**
 * FirstOpen SDK VslTemplate2 Remote Config
 * */
object VslTemplate2RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {

    /**
     * Overrides the base class's prefsName with a value unique to this object; changing it points
     * the base class at a different name.
     */
    override val prefsName = "vsl_template2_remote_first_open"


    // region splash
    val splashInter: Boolean get() = get(SplashInter)
    val splashInterHighFloor: Boolean get() = get(SplashInterHigh)
    val splashInterNew: Boolean get() = get(SplashInterNew)
    val splashInterNewHighFloor: Boolean get() = get(SplashInterNewHigh)

    /**
     * Besides its own use, this flag decides which interstitialAd entry interSplashTutorialId
     * falls back to when its remote string is empty.
     */
    val splashInterNewHighFloor1: Boolean get() = get(SplashInterNewHigh1)

    val splashInterOld: Boolean get() = get(SplashInterOld)
    val splashInterOldHighFloor: Boolean get() = get(SplashInterOldHigh)
    val splashBanner: Boolean get() = get(SplashBanner)
    val splashBannerHigh: Boolean get() = get(SplashBannerHigh)
    // endregion

    // region language first
    val lfo1NativeLanguage: Boolean get() = get(LFO1NativeLanguage)
    val lfo1NativeLanguageHigh: Boolean get() = get(LFO1NativeLanguageHigh)
    /**
     * Reads the key named enable_language_dup, not a show_ name like its neighbours, so look for
     * that string when matching remote parameters.
     */
    val lfo2Enable: Boolean get() = get(LFO2Enable)

    val lfo2showNativeHigh: Boolean get() = get(LFO2ShowNativeHigh)

    val lfo2showNativeHigh1: Boolean get() = get(LFO2ShowNativeHigh1)
    val lfo2showNativeHigh2: Boolean get() = get(LFO2ShowNativeHigh2)
    val lfo2showNativeAllPrice: Boolean get() = get(LFO2ShowNativeAllPrice)
    // endregion

    // region On1
    val obShowNativeOb1: Boolean get() = get(OBShowNativeOB1)
    val obShowNativeHighOB1: Boolean get() = get(OBShowNativeHighOB1)

    // endregion

    // region On2
    val obShowNativeOb2: Boolean get() = get(OBShowNativeOB2)
    val obShowNativeHighOB2: Boolean get() = get(OBShowNativeHighOB2)

    // endregion

    // region On3
    val obShowNativeHighOBFullScr: Boolean get() = get(OBShowNativeHighOBFullScr)
    val obShowNativeHighOBFullScr1: Boolean get() = get(OBShowNativeHighOBFullScr1)
    val obShowNativeHighOBFullScr2: Boolean get() = get(OBShowNativeHighOBFullScr2)
    val obShowNativeAllPriceOBFullScr: Boolean get() = get(OBShowNativeAllPriceOBFullScr)

    // endregion

    // region On4
    val obShowNativeOb4: Boolean get() = get(OBShowNativeOB4)
    val obShowNativeHighOB4: Boolean get() = get(OBShowNativeHighOB4)

    // endregion

    // region Question
    val passLFOCriteria: Boolean get() = get(PassLFOCriteria)
    val showQuestionFlow: Boolean get() = get(QuestionFlowEnable)

    val questionShowNativeQuestion1: Boolean get() = get(QuestionShowNativeQuestion1)
    val questionShowNativeHighQuestion1: Boolean get() = get(QuestionShowNativeHighQuestion1)
    val questionShowNativeQuestion2: Boolean get() = get(QuestionShowNativeQuestion2)
    val questionShowNativeHighQuestion2: Boolean get() = get(QuestionShowNativeHighQuestion2)
    // endregion

    // region Splash

    val interSplashTutorialId: String
        get() {
            // The key's default is the empty string, so an unset or empty remote value takes the
            // fallback branch.
            val value = get<String>(InterSplashTutorialId)
            return value.ifEmpty {
                // Fallback example: with splashInterNewHighFloor1 true this returns
                // interstitialAd[2], and with it false it returns interstitialAd[1], the same
                // entry interSplashTutorialHigh1Id falls back to.
                if (splashInterNewHighFloor1) VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[2]
                    else VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]
            }
        }

    val interSplashTutorialHighId: String
        get() {
            // An empty value falls back to interstitialAd[0].
            val value = get<String>(InterSplashTutorialHighId)
            return value.ifEmpty {
                VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[0]
            }
        }

    val interSplashTutorialHigh1Id: String
        get() {
            // An empty value falls back to interstitialAd[1].
            val value = get<String>(InterSplashTutorialHigh1Id)
            return value.ifEmpty {
                VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]
            }
        }

    val interSplashNonTutorialId: String
        get() {
            // An empty value falls back to interstitialAd[4], the highest index any getter here
            // reads, so the splash fallbacks together use indices 0 through 4.
            val value = get<String>(InterSplashNonTutorialId)
            return value.ifEmpty {
                VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[4]
            }
        }

    val interSplashNonTutorialHighId: String
        get() {
            // An empty value falls back to interstitialAd[3].
            val value = get<String>(InterSplashNonTutorialHighId)
            return value.ifEmpty {
                VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[3]
            }
        }

    /**
     * Reads splash_inter_change, which defaults to true.
     */
    val enableSplitIdSplashInter: Boolean
        get() {
            return get(InterSplashEnableSplitId)
        }

    // endregion

    // region layout screen
    val lfo1LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(LFO1LayoutNativeAd)

    val lfo2LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(LFO2LayoutNativeAd)

    val question1LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(Question1LayoutNativeAd)

    val question2LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(Question2LayoutNativeAd)

    val ob1LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(OB1LayoutNativeAd)

    val ob2LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(OB2LayoutNativeAd)

    val ob4LayoutNativeAd: RemoteValue.LayoutNative
        get() = get(OB4LayoutNativeAd)

    // endregion


    object SplashInter : RemoteKeys.BooleanKey("show_102_spl_a_inter", true)
    object SplashInterHigh : RemoteKeys.BooleanKey("show_102_spl_a_inter_high", true)
    object SplashInterNew : RemoteKeys.BooleanKey("show_102_spl_n_inter", true)
    object SplashInterNewHigh : RemoteKeys.BooleanKey("show_102_spl_n_inter_high", true)
    object SplashInterNewHigh1 : RemoteKeys.BooleanKey("show_102_spl_n_inter_high1", true)
    object SplashInterOld : RemoteKeys.BooleanKey("show_102_spl_o_inter", true)
    object SplashInterOldHigh : RemoteKeys.BooleanKey("show_102_spl_o_inter_high", true)
    object SplashBanner : RemoteKeys.BooleanKey("show_101_spl_a_banner", true)
    object SplashBannerHigh : RemoteKeys.BooleanKey("show_101_spl_a_banner_high", true)

    // language first
    object LFO1NativeLanguage : RemoteKeys.BooleanKey("show_201_lfo1_n_native", true)
    object LFO1NativeLanguageHigh : RemoteKeys.BooleanKey("show_201_lfo1_n_native_high", true)
    object LFO2Enable : RemoteKeys.BooleanKey("enable_language_dup", true)
    object LFO2ShowNativeHigh : RemoteKeys.BooleanKey("show_202_lfo2_n_native_high", true)
    object LFO2ShowNativeHigh1 : RemoteKeys.BooleanKey("show_202_lfo2_n_native_high1", true)
    object LFO2ShowNativeHigh2 : RemoteKeys.BooleanKey("show_202_lfo2_n_native_high2", true)
    object LFO2ShowNativeAllPrice : RemoteKeys.BooleanKey("show_202_lfo2_n_native", true)

    // On1
    object OBShowNativeOB1 : RemoteKeys.BooleanKey("show_301_onb1_n_native", true)
    object OBShowNativeHighOB1 : RemoteKeys.BooleanKey("show_301_onb1_n_native_high", true)

    // On2
    object OBShowNativeOB2 : RemoteKeys.BooleanKey("show_302_onb2_n_native", true)
    object OBShowNativeHighOB2 : RemoteKeys.BooleanKey("show_302_onb2_n_native_high", true)

    // On3
    object OBShowNativeHighOBFullScr : RemoteKeys.BooleanKey("show_303_onb3_n_native_high", true)
    object OBShowNativeHighOBFullScr1 : RemoteKeys.BooleanKey("show_303_onb3_n_native_high1", true)
    object OBShowNativeHighOBFullScr2 : RemoteKeys.BooleanKey("show_303_onb3_n_native_high2", true)
    object OBShowNativeAllPriceOBFullScr : RemoteKeys.BooleanKey("show_303_onb3_n_native", true)

    // On4
    object OBShowNativeOB4 : RemoteKeys.BooleanKey("show_304_onb4_n_native", true)
    object OBShowNativeHighOB4 : RemoteKeys.BooleanKey("show_304_onb4_n_native_high", true)

    // question
    object PassLFOCriteria : RemoteKeys.BooleanKey("pass_lfo_criteria", false)
    object QuestionFlowEnable : RemoteKeys.BooleanKey("show_question_screen", true)
    object QuestionShowNativeQuestion1 : RemoteKeys.BooleanKey("show_205_qes1_n_native", true)
    object QuestionShowNativeHighQuestion1 : RemoteKeys.BooleanKey("show_205_qes1_n_native_high", true)
    object QuestionShowNativeQuestion2 : RemoteKeys.BooleanKey("show_206_qes2_n_native", true)
    object QuestionShowNativeHighQuestion2 : RemoteKeys.BooleanKey("show_206_qes2_n_native_high", true)

    // splash
    object InterSplashTutorialId : RemoteKeys.StringKey("splash_inter_n_id", "")
    object InterSplashTutorialHighId : RemoteKeys.StringKey("splash_inter_high_n_id", "")
    object InterSplashTutorialHigh1Id : RemoteKeys.StringKey("splash_inter_high1_n_id", "")
    object InterSplashNonTutorialId : RemoteKeys.StringKey("splash_inter_o_id", "")
    object InterSplashNonTutorialHighId : RemoteKeys.StringKey("splash_inter_high_o_id", "")
    /**
     * A Boolean key grouped with the id strings; enableSplitIdSplashInter reads it.
     */
    object InterSplashEnableSplitId : RemoteKeys.BooleanKey("splash_inter_change", true)

    // layout screen
    object LFO1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_language_1", RemoteValue.LayoutNative.LAYOUT_1)
    object LFO2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_language_2", RemoteValue.LayoutNative.LAYOUT_1)
    object Question1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_question_1", RemoteValue.LayoutNative.LAYOUT_1)
    object Question2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_question_2", RemoteValue.LayoutNative.LAYOUT_1)

    object OB1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_onb1", RemoteValue.LayoutNative.LAYOUT_1)
    object OB2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_onb2", RemoteValue.LayoutNative.LAYOUT_1)
    object OB4LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_onb4", RemoteValue.LayoutNative.LAYOUT_1)

    /**
     * with makes remoteConfig the receiver, so each saveToLocal call below runs against it. Every
     * key object declared in this object is passed exactly once, so a newly added key also needs
     * its own line here.
     */
    override fun sync(remoteConfig: FirebaseRemoteConfig) = with(remoteConfig) {
        // Calls are grouped by screen: splash flags, language screens, each onboarding step,
        // questions, then the splash id strings.
        saveToLocal(SplashBanner)
        saveToLocal(SplashBannerHigh)

        saveToLocal(SplashInter)
        saveToLocal(SplashInterHigh)

        saveToLocal(SplashInterNewHigh)
        saveToLocal(SplashInterNewHigh1)
        saveToLocal(SplashInterNew)

        saveToLocal(SplashInterOldHigh)
        saveToLocal(SplashInterOld)

        saveToLocal(LFO1NativeLanguage)
        saveToLocal(LFO1NativeLanguageHigh)
        // Layout keys are saved next to the flags of the screen they belong to.
        saveToLocal(LFO1LayoutNativeAd)

        saveToLocal(LFO2Enable)
        saveToLocal(LFO2ShowNativeHigh)
        saveToLocal(LFO2ShowNativeHigh1)
        saveToLocal(LFO2ShowNativeHigh2)
        saveToLocal(LFO2ShowNativeAllPrice)
        saveToLocal(LFO2LayoutNativeAd)

        saveToLocal(OBShowNativeOB1)
        saveToLocal(OBShowNativeHighOB1)
        saveToLocal(OB1LayoutNativeAd)

        saveToLocal(OBShowNativeOB2)
        saveToLocal(OBShowNativeHighOB2)
        saveToLocal(OB2LayoutNativeAd)

        saveToLocal(OBShowNativeHighOBFullScr)
        saveToLocal(OBShowNativeHighOBFullScr1)
        saveToLocal(OBShowNativeHighOBFullScr2)
        saveToLocal(OBShowNativeAllPriceOBFullScr)

        saveToLocal(OBShowNativeOB4)
        saveToLocal(OBShowNativeHighOB4)
        saveToLocal(OB4LayoutNativeAd)

        saveToLocal(PassLFOCriteria)

        saveToLocal(QuestionFlowEnable)
        saveToLocal(QuestionShowNativeQuestion1)
        saveToLocal(QuestionShowNativeHighQuestion1)
        saveToLocal(Question1LayoutNativeAd)
        saveToLocal(QuestionShowNativeQuestion2)
        saveToLocal(QuestionShowNativeHighQuestion2)
        saveToLocal(Question2LayoutNativeAd)

        // The split-id flag is saved together with the five id strings that the splash getters
        // read.
        saveToLocal(InterSplashEnableSplitId)
        saveToLocal(InterSplashTutorialId)
        saveToLocal(InterSplashTutorialHighId)
        saveToLocal(InterSplashTutorialHigh1Id)
        saveToLocal(InterSplashNonTutorialId)
        saveToLocal(InterSplashNonTutorialHighId)
    }
}
