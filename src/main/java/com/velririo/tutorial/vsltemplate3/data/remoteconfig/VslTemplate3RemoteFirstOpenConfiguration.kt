/*
 * Holds the remote settings for a first-open flow. Each Firebase Remote Config key is declared as
 * a nested object with a default value. `sync` passes every one of them to `saveToLocal`, and
 * typed properties read them back. Boolean keys are read with the base class's `get`. The layout
 * keys are read from `getPrefs` and matched against `RemoteValue.LayoutNative`, falling back to
 * `LAYOUT_1`. Interstitial id properties fall back to fixed slots of the SDK's splash
 * `interstitialAd` list when the remote id is empty, and `getListLanguageCode` chooses between the
 * remote language list and the template's languages.
 */
package com.velririo.tutorial.vsltemplate3.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velririo.tutorial.core.data.remoteconfig.BaseRemoteConfiguration
import com.velririo.billing.data.remoteconfig.RemoteKeys
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK

object VslTemplate3RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {
    override val prefsName: String = "vsl_template3_remote_first_open"

    /**
     * Shared buffer for `getListLanguageCode`. Each call clears and refills this same list and
     * returns it, so a list a caller kept will change on the next call.
     */
    private val listLanguageCode = ArrayList<String>()

    // region Splash

    object SplashBanner : RemoteKeys.BooleanKey("show_101_spl_a_banner", true)
    /**
     * Every splash switch here defaults to true. `SplashInterNewHigh1` also chooses which
     * `interstitialAd` slot `interSplashTutorialId` falls back to.
     */
    object SplashBannerHigh : RemoteKeys.BooleanKey("show_101_spl_a_banner_high", true)
    object SplashInter : RemoteKeys.BooleanKey("show_102_spl_a_inter", true)
    object SplashInterHigh : RemoteKeys.BooleanKey("show_102_spl_a_inter_high", true)
    object SplashInterNewHigh : RemoteKeys.BooleanKey("show_102_spl_n_inter_high", true)
    object SplashInterNewHigh1 : RemoteKeys.BooleanKey("show_102_spl_n_inter_high1", true)
    object SplashInterNew : RemoteKeys.BooleanKey("show_102_spl_n_inter",true)
    object SplashInterOldHigh : RemoteKeys.BooleanKey("show_102_spl_o_inter_high",true)
    object SplashInterOld : RemoteKeys.BooleanKey("show_102_spl_o_inter", true)
    // endregion

    // region LFO - Language First Open
    object ListLanguage : RemoteKeys.StringKey("list_language", "")

    /**
     * Native ad switches for the first language screen; all of them default to true.
     */
    object LFO1NativeLanguage : RemoteKeys.BooleanKey("show_201_lfo1_n_native", true)
    object LFO1NativeLanguageHigh : RemoteKeys.BooleanKey("show_201_lfo1_n_native_high", true)
    object LFO1NativeLanguageHigh1 : RemoteKeys.BooleanKey("show_201_lfo1_n_native_high1", true)
    object LFO1NativeLanguageHigh2 : RemoteKeys.BooleanKey("show_201_lfo1_n_native_high2", true)
    /**
     * Layout key read only through `lfo1LayoutNativeAd`, not through `get`. That getter compares
     * the stored string with each entry's `remoteValue` and uses `LAYOUT_1` when nothing matches.
     */
    object LFO1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_language_1",
        RemoteValue.LayoutNative.LAYOUT_1
    )

    /**
     * Second language screen: an enable switch plus its native ad switches, all defaulting to
     * true.
     */
    object LFO2Enable : RemoteKeys.BooleanKey("enable_language_dup", true)
    object LFO2ShowNativeHigh : RemoteKeys.BooleanKey("show_202_lfo2_n_native_high", true)
    object LFO2ShowNativeHigh1 : RemoteKeys.BooleanKey("show_202_lfo2_n_native_high1", true)
    object LFO2ShowNativeHigh2 : RemoteKeys.BooleanKey("show_202_lfo2_n_native_high2", true)
    object LFO2ShowNativeAllPrice : RemoteKeys.BooleanKey("show_202_lfo2_n_native", true)
    object LFO2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_language_2",
        RemoteValue.LayoutNative.LAYOUT_1
    )

    // endregion

    // region OB - onBoarding
    object OBShowNativeOB1 : RemoteKeys.BooleanKey("show_301_onb1_n_native", true)
    /**
     * Onboarding page 1 has four switches and its own layout key. Page 2 has two switches and a
     * layout key. The full-screen page has four switches and no layout key. Page 4 has two
     * switches and a layout key.
     */
    object OBShowNativeHighOB1 : RemoteKeys.BooleanKey("show_301_onb1_n_native_high", true)
    object OBShowNativeHigh1OB1 : RemoteKeys.BooleanKey("show_301_onb1_n_native_high1", true)
    object OBShowNativeHigh2OB1 : RemoteKeys.BooleanKey("show_301_onb1_n_native_high2", true)
    object OB1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_onb1",
        RemoteValue.LayoutNative.LAYOUT_1
    )

    object OBShowNativeOB2 : RemoteKeys.BooleanKey("show_302_onb2_n_native", true)
    object OBShowNativeHighOB2 : RemoteKeys.BooleanKey("show_302_onb2_n_native_high", true)
    object OB2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_onb2",
        RemoteValue.LayoutNative.LAYOUT_1
    )

    object OBShowNativeHighOBFullScr : RemoteKeys.BooleanKey("show_303_onb3_n_native_high", true)
    object OBShowNativeHighOBFullScr1 : RemoteKeys.BooleanKey("show_303_onb3_n_native_high1", true)
    object OBShowNativeHighOBFullScr2 : RemoteKeys.BooleanKey("show_303_onb3_n_native_high2", true)
    object OBShowNativeAllPriceOBFullScr : RemoteKeys.BooleanKey(
        "show_303_onb3_n_native",
        true
    )

    object OBShowNativeOB4 : RemoteKeys.BooleanKey("show_304_onb4_n_native", true)
    object OBShowNativeHighOB4 : RemoteKeys.BooleanKey("show_304_onb4_n_native_high", true)
    object OB4LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_onb4",
        RemoteValue.LayoutNative.LAYOUT_1
    )
    // endregion

    object PassLFOCriteria : RemoteKeys.BooleanKey("pass_lfo_criteria", false)

    // region Question
    object QuestionFlowEnable : RemoteKeys.BooleanKey("show_question_screen", true)
    /**
     * Question screen native ad switches and layout keys. Both layout keys default to `LAYOUT_1`
     * and are read by `question1LayoutNativeAd` and `question2LayoutNativeAd`.
     */
    object QuestionShowNativeQuestion1 : RemoteKeys.BooleanKey("show_205_qes1_n_native", true)
    object QuestionShowNativeHighQuestion1 : RemoteKeys.BooleanKey(
        "show_205_qes1_n_native_high",
        true
    )
    object Question1LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_question_1",
        RemoteValue.LayoutNative.LAYOUT_1
    )
    object QuestionShowNativeQuestion2 : RemoteKeys.BooleanKey("show_206_qes2_n_native", true)
    object QuestionShowNativeHighQuestion2 : RemoteKeys.BooleanKey(
        "show_206_qes2_n_native_high",
        true
    )
    object Question2LayoutNativeAd : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>(
        "layout_native_ads_question_2",
        RemoteValue.LayoutNative.LAYOUT_1
    )
    // endregion

    // region FullScr
    object InterSplashEnableSplitId :
        RemoteKeys.BooleanKey("splash_inter_change", true)

    /**
     * Splash interstitial ids default to the empty string. An empty stored id makes the matching
     * getter below use an entry of the SDK's `splashConfig.interstitialAd` instead.
     */
    object InterSplashTutorialId : RemoteKeys.StringKey("splash_inter_n_id", "")

    object InterSplashTutorialHigh1Id : RemoteKeys.StringKey("splash_inter_high1_n_id","")

    object InterSplashTutorialHighId : RemoteKeys.StringKey("splash_inter_high_n_id", "")

    object InterSplashNonTutorialId : RemoteKeys.StringKey("splash_inter_o_id", "")

    object InterSplashNonTutorialHighId : RemoteKeys.StringKey("splash_inter_high_o_id", "")
    // endregion

    // region Getter

    val splashInter: Boolean
        get() = get(SplashInter)

    val splashInterHighFloor: Boolean
        get() = get(SplashInterHigh)

    val splashInterNewHighFloor: Boolean
        get() = get(SplashInterNewHigh)

    val splashInterNew: Boolean
        get() = get(SplashInterNew)

    val splashInterOldHighFloor: Boolean
        get() = get(SplashInterOldHigh)

    val splashInterOld: Boolean
        get() = get(SplashInterOld)

    val splashBanner: Boolean
        get() = get(SplashBanner)

    val splashBannerHigh: Boolean
        get() = get(SplashBannerHigh)

    val lfo1NativeLanguage: Boolean
        get() = get(LFO1NativeLanguage)

    val lfo1NativeLanguageHigh: Boolean
        get() = get(LFO1NativeLanguageHigh)

    val lfo1NativeLanguageHigh1: Boolean
        get() = get(LFO1NativeLanguageHigh1)

    val lfo1NativeLanguageHigh2: Boolean
        get() = get(LFO1NativeLanguageHigh2)

    val lfo2Enable: Boolean
        get() = get(LFO2Enable)

    /**
     * Reads the stored string for the key, falling back to the default's `remoteValue`. It returns
     * the first `LayoutNative` entry whose `remoteValue` equals that string, otherwise `LAYOUT_1`.
     * `runCatching` turns any exception thrown during the read into `LAYOUT_1` as well.
     */
    val lfo1LayoutNativeAd: RemoteValue.LayoutNative
        get() = LFO1LayoutNativeAd.let { remoteKey ->
            Result.runCatching {
                // `remoteData` may be null or blank; both cases are folded into the default's
                // `remoteValue` by the `takeIf` below.
                val remoteData = getPrefs().getString(remoteKey.remoteKey, remoteKey.defaultValue.remoteValue)
                (RemoteValue.LayoutNative.values().find {
                    // Elvis binds tighter than `==`, so each entry is compared with `(remoteData
                    // if not blank, else the default string)`. For example, a stored blank value
                    // compares equal only to `LAYOUT_1`'s string, and a stored string that matches
                    // no entry makes `find` return null, which the outer elvis turns into
                    // `LAYOUT_1`.
                    it.remoteValue == remoteData.takeIf { !it.isNullOrBlank() } ?: remoteKey.defaultValue.remoteValue
                } ?: remoteKey.defaultValue)
            }.getOrDefault(remoteKey.defaultValue)
        }

    /**
     * Same lookup as `lfo1LayoutNativeAd`, applied to the second language screen key.
     */
    val lfo2LayoutNativeAd: RemoteValue.LayoutNative
        get() = LFO2LayoutNativeAd.let { remoteKey ->
            Result.runCatching {
                val remoteData = getPrefs().getString(remoteKey.remoteKey, remoteKey.defaultValue.remoteValue)
                (RemoteValue.LayoutNative.values().find {
                    it.remoteValue == remoteData.takeIf { !it.isNullOrBlank() } ?: remoteKey.defaultValue.remoteValue
                } ?: remoteKey.defaultValue)
            }.getOrDefault(remoteKey.defaultValue)
        }

    /**
     * Also decides the fallback slot in `interSplashTutorialId`: index 2 when true, index 1 when
     * false.
     */
    val splashInterNewHighFloor1: Boolean
        get() = get(SplashInterNewHigh1)

    /**
     * Same lookup as `lfo1LayoutNativeAd`, applied to the onboarding page 1 key.
     */
    val ob1LayoutNativeAd: RemoteValue.LayoutNative
        get() = OB1LayoutNativeAd.let { remoteKey ->
            Result.runCatching {
                val remoteData = getPrefs().getString(remoteKey.remoteKey, remoteKey.defaultValue.remoteValue)
                (RemoteValue.LayoutNative.values().find {
                    it.remoteValue == remoteData.takeIf { !it.isNullOrBlank() } ?: remoteKey.defaultValue.remoteValue
                } ?: remoteKey.defaultValue)
            }.getOrDefault(remoteKey.defaultValue)
        }

    /**
     * Same lookup, applied to the onboarding page 2 key.
     */
    val ob2LayoutNativeAd: RemoteValue.LayoutNative
        get() = OB2LayoutNativeAd.let { remoteKey ->
            Result.runCatching {
                val remoteData = getPrefs().getString(remoteKey.remoteKey, remoteKey.defaultValue.remoteValue)
                (RemoteValue.LayoutNative.values().find {
                    it.remoteValue == remoteData.takeIf { !it.isNullOrBlank() } ?: remoteKey.defaultValue.remoteValue
                } ?: remoteKey.defaultValue)
            }.getOrDefault(remoteKey.defaultValue)
        }

    /**
     * Same lookup, applied to the onboarding page 4 key.
     */
    val ob4LayoutNativeAd: RemoteValue.LayoutNative
        get() = OB4LayoutNativeAd.let { remoteKey ->
            Result.runCatching {
                val remoteData = getPrefs().getString(remoteKey.remoteKey, remoteKey.defaultValue.remoteValue)
                (RemoteValue.LayoutNative.values().find {
                    it.remoteValue == remoteData.takeIf { !it.isNullOrBlank() } ?: remoteKey.defaultValue.remoteValue
                } ?: remoteKey.defaultValue)
            }.getOrDefault(remoteKey.defaultValue)
        }

    val lfo2showNativeHigh: Boolean
        get() = get(LFO2ShowNativeHigh)

    val lfo2showNativeHigh1: Boolean
        get() = get(LFO2ShowNativeHigh1)

    val lfo2showNativeHigh2: Boolean
        get() = get(LFO2ShowNativeHigh2)

    val lfo2showNativeAllPrice: Boolean
        get() = get(LFO2ShowNativeAllPrice)

    val obShowNativeOb1: Boolean
        get() = get(OBShowNativeOB1)

    val obShowNativeHighOB1: Boolean
        get() = get(OBShowNativeHighOB1)


    val obShowNativeHigh1OB1: Boolean
        get() = get(OBShowNativeHigh1OB1)

    val obShowNativeHigh2OB1: Boolean
        get() = get(OBShowNativeHigh2OB1)

    val obShowNativeOb2: Boolean
        get() = get(OBShowNativeOB2)

    val obShowNativeHighOB2: Boolean
        get() = get(OBShowNativeHighOB2)

    val obShowNativeHighOBFullScr: Boolean
        get() = get(OBShowNativeHighOBFullScr)

    val obShowNativeHighOBFullScr1: Boolean
        get() = get(OBShowNativeHighOBFullScr1)

    val obShowNativeHighOBFullScr2: Boolean
        get() = get(OBShowNativeHighOBFullScr2)

    val obShowNativeAllPriceOBFullScr: Boolean
        get() = get(OBShowNativeAllPriceOBFullScr)


    val obShowNativeOb4: Boolean
        get() = get(OBShowNativeOB4)

    val obShowNativeHighOB4: Boolean
        get() = get(OBShowNativeHighOB4)

    /**
     * Unlike the other switches, this defaults to false.
     */
    val passLFOCriteria: Boolean
        get() = get(PassLFOCriteria)

    val showQuestionFlow: Boolean
        get() = get(QuestionFlowEnable)

    val questionShowNativeQuestion1: Boolean
        get() = get(QuestionShowNativeQuestion1)

    val questionShowNativeHighQuestion1: Boolean
        get() = get(QuestionShowNativeHighQuestion1)
    /**
     * Same lookup as `lfo1LayoutNativeAd`, applied to the first question screen key.
     */
    val question1LayoutNativeAd: RemoteValue.LayoutNative
        get() = Question1LayoutNativeAd.let { remoteKey ->
            Result.runCatching {
                val remoteData = getPrefs().getString(remoteKey.remoteKey, remoteKey.defaultValue.remoteValue)
                (RemoteValue.LayoutNative.values().find {
                    it.remoteValue == remoteData.takeIf { !it.isNullOrBlank() } ?: remoteKey.defaultValue.remoteValue
                } ?: remoteKey.defaultValue)
            }.getOrDefault(remoteKey.defaultValue)
        }

    val questionShowNativeQuestion2: Boolean
        get() = get(QuestionShowNativeQuestion2)

    val questionShowNativeHighQuestion2: Boolean
        get() = get(QuestionShowNativeHighQuestion2)
    /**
     * Same lookup, applied to the second question screen key.
     */
    val question2LayoutNativeAd: RemoteValue.LayoutNative
        get() = Question2LayoutNativeAd.let { remoteKey ->
            Result.runCatching {
                val remoteData = getPrefs().getString(remoteKey.remoteKey, remoteKey.defaultValue.remoteValue)
                (RemoteValue.LayoutNative.values().find {
                    it.remoteValue == remoteData.takeIf { !it.isNullOrBlank() } ?: remoteKey.defaultValue.remoteValue
                } ?: remoteKey.defaultValue)
            }.getOrDefault(remoteKey.defaultValue)
        }

    val enableSplitIdSplashInter: Boolean
        get() = get(InterSplashEnableSplitId)

    /**
     * A non-empty remote id is returned as is. When it is empty, the slot depends on
     * `splashInterNewHighFloor1`: true gives `interstitialAd[2]`, false gives `interstitialAd[1]`.
     * Only emptiness is checked, so a blank id containing spaces is returned unchanged.
     */
    val interSplashTutorialId: String get() = get<String>(InterSplashTutorialId).let { id->  id.takeIf { it.isNotEmpty() } ?: if (splashInterNewHighFloor1) VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[2] else VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]}

    /**
     * An empty remote id falls back to `interstitialAd[0]`.
     */
    val interSplashTutorialHighId: String get() = get<String>(InterSplashTutorialHighId).let { id-> id.takeIf { it.isNotEmpty() } ?: VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[0]}

    /**
     * An empty remote id falls back to `interstitialAd[1]`, the same slot `interSplashTutorialId`
     * uses when `splashInterNewHighFloor1` is false.
     */
    val interSplashTutorialHigh1Id: String get() = get<String>(InterSplashTutorialHigh1Id).let { id-> id.takeIf { it.isNotEmpty() } ?: VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[1]}

    /**
     * An empty remote id falls back to `interstitialAd[4]`, so the fallback path needs
     * `interstitialAd` to hold at least five entries.
     */
    val interSplashNonTutorialId: String get() = get<String>(InterSplashNonTutorialId).let { id-> id.takeIf { it.isNotEmpty() } ?: VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[4] }

    /**
     * An empty remote id falls back to `interstitialAd[3]`.
     */
    val interSplashNonTutorialHighId: String get() = get<String>(InterSplashNonTutorialHighId).let { id-> id.takeIf { it.isNotEmpty() } ?: VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[3] }

    // endregion

    override fun sync(remoteConfig: FirebaseRemoteConfig) {
        // `run` makes `remoteConfig` the receiver for every `saveToLocal` call below. Each key
        // object declared above is listed here exactly once, and a key left out of this list is
        // never copied by this method.
        remoteConfig.run {
            // region Splash
            saveToLocal(SplashBanner)
            saveToLocal(SplashBannerHigh)
            saveToLocal(SplashInter)
            saveToLocal(SplashInterHigh)
            saveToLocal(SplashInterNewHigh)
            saveToLocal(SplashInterNewHigh1)
            saveToLocal(SplashInterNew)
            saveToLocal(SplashInterOldHigh)
            saveToLocal(SplashInterOld)
            // endregion

            // region LanguageFirstOpen
            saveToLocal(ListLanguage)
            // `ListLanguage` is saved just above, and `getListLanguageCode` later reads it.
            saveToLocal(LFO1NativeLanguage)
            saveToLocal(LFO1NativeLanguageHigh)
            saveToLocal(LFO1NativeLanguageHigh1)
            saveToLocal(LFO1NativeLanguageHigh2)
            saveToLocal(LFO1LayoutNativeAd)

            saveToLocal(LFO2Enable)
            saveToLocal(LFO2ShowNativeHigh)
            saveToLocal(LFO2ShowNativeHigh1)
            saveToLocal(LFO2ShowNativeHigh2)
            saveToLocal(LFO2ShowNativeAllPrice)
            saveToLocal(LFO2LayoutNativeAd)
            // endregion

            // region OnBoarding
            saveToLocal(OBShowNativeOB1)
            saveToLocal(OBShowNativeHighOB1)
            saveToLocal(OBShowNativeHigh1OB1)
            saveToLocal(OBShowNativeHigh2OB1)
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
            // endregion

            saveToLocal(PassLFOCriteria)
            // region Question
            saveToLocal(QuestionFlowEnable)
            saveToLocal(QuestionShowNativeQuestion1)
            saveToLocal(QuestionShowNativeHighQuestion1)
            saveToLocal(Question1LayoutNativeAd)
            saveToLocal(QuestionShowNativeQuestion2)
            saveToLocal(QuestionShowNativeHighQuestion2)
            saveToLocal(Question2LayoutNativeAd)
            // endregion

            // region FullScreen
            saveToLocal(InterSplashEnableSplitId)
            // The id keys are saved as plain strings. Whether they end up empty is what decides if
            // the id getters use the SDK list.
            saveToLocal(InterSplashTutorialId)
            saveToLocal(InterSplashTutorialHighId)
            saveToLocal(InterSplashTutorialHigh1Id)
            saveToLocal(InterSplashNonTutorialId)
            saveToLocal(InterSplashNonTutorialHighId)
            // endregion

        }
    }

    /**
     * Builds the language code list from the remote comma-separated string, or from the template's
     * `languageConfig` when the remote string is unusable. The result is written into
     * `listLanguageCode` and that same instance is returned.
     */
    fun getListLanguageCode(): List<String> {

        // All whitespace is removed before any check. For example, `" fr, en-US, hi, de "` becomes
        // `"fr,en-US,hi,de"`.
        val remoteListLanguage = get<String>(ListLanguage).replace(Regex("\\s"), "")

        // The buffer is cleared first, so repeated calls do not pile up duplicate codes.
        listLanguageCode.clear()
        val listLang = ArrayList<String>()
        // Uses the template's languages unless the remote list contains the required codes
        if (remoteListLanguage.isEmpty() || !remoteListLanguage.contains("fr,en-US,hi", false)) {
            // The check is a case-sensitive substring match on the exact text `"fr,en-US,hi"`. So
            // `"en-US,fr,hi"` and `"FR,en-US,hi"` both land here and yield the template's codes in
            // the template's order.
            for (language in VslTemplate3FirstOpenSDK.configTemplate.languageConfig.listLanguage) {
                listLang.add(language.languageCode)
            }
        } else {
            // Splitting keeps empty pieces. `"fr,en-US,hi,"` gives four entries, the last one
            // empty, and that empty entry is kept in the result.
            val list = remoteListLanguage.split(",")
            list.forEach {
                listLang.add(it.trim())
            }
        }
        // The buffer is refilled only after the list is complete, and the shared list itself is
        // returned rather than a copy.
        listLanguageCode.addAll(listLang)
        return listLanguageCode
    }

}
