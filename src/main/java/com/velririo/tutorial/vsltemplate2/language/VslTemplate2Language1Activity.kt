/*
 * First language screen: on creation it collects the inherited language state and preloads native
 * ads for later screens, choosing them by remote-config flags. The overrides supply this screen's
 * ad config and react to a picked language and to the next button, moving to the second language
 * screen only when lfo2Enable is set.
 */
package com.velririo.tutorial.vsltemplate2.language

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeLFOConfig
import com.velririo.tutorial.vsltemplate2.admanager.NativeLFOUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeQuestionUtils
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplate2.model.VslTemplate2LanguageModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class VslTemplate2Language1Activity : VslTemplate2LanguageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collecting keeps the flow active for the activity's lifetime; values with a null
        // languageSelected are dropped, and no action runs on the rest.
        lifecycleScope.launch {
            languageState
                .filter { it.languageSelected != null }
                .collect()
        }

        requestAds()
    }

    private fun requestAds() {
        if (vslTemplate2RemoteConfig.lfo2Enable) {
            // Launched in lifecycleScope, so the preload is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                NativeLFOUtils.preloadNativeDupAtLFO1(this@VslTemplate2Language1Activity)
            }
        }

        // Question flow and onboarding are alternatives: with showQuestionFlow on, only question
        // 1's ad is preloaded; otherwise onboarding page 0 and the full-screen ad, each behind its
        // own flag.
        if (vslTemplate2RemoteConfig.showQuestionFlow) {
            if (vslTemplate2RemoteConfig.questionShowNativeQuestion1) {
                NativeQuestionUtils.preloadQuestion1(this)
            }
        } else {
            if (vslTemplate2RemoteConfig.obShowNativeOb1) {
                NativeOBUtils.preloadNativeContentByIndex(this, 0)
            }

            if (vslTemplate2RemoteConfig.obShowNativeHighOBFullScr) {
                NativeOBUtils.preloadNativeFullScr2Floor(this)
            }
        }
    }

    override val nativeAdConfiguration: NativeConfig
        get() = NativeLFOConfig.getAdLFO1Config()

    override fun onLanguageSelected(language: VslTemplate2LanguageModel) {
        // With lfo2Enable off, picking a language neither logs nor navigates.
        if (vslTemplate2RemoteConfig.lfo2Enable) {
            FirebaseAnalyticsUtils.logEventCompleteLFO1()
            openNextLFO(VslTemplate2Language2Activity::class.java)
        }
    }

    override fun onButtonLanguageNextListener() {
        FirebaseAnalyticsUtils.logEventCompleteLFO1()

        // LFO Flow (LFO1 & LFO2) is done
        FirebaseAnalyticsUtils.logEventCompleteLFOFlow()
    }
}
