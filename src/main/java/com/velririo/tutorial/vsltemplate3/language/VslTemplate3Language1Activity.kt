/*
 * First language-selection screen: it shows its native ad only when that ad is enabled, and on
 * selection opens the second language screen if remote config enables it. Pressing next here logs
 * completion events. On creation it starts preloading native ads for the second screen,
 * onboarding, full-screen and first question, each gated by a remote config flag or ad readiness.
 */
package com.velririo.tutorial.vsltemplate3.language

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate3.admanager.NativeLFOConfig
import com.velririo.tutorial.vsltemplate3.admanager.NativeLFOUtils
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate3.admanager.NativeQuestionUtils
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3LanguageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class VslTemplate3Language1Activity : VslTemplate3LanguageActivity() {

    override val nativeAdConfiguration: NativeConfig?
        get() {
        // Returning null supplies no native ad configuration to the base screen.
        return if (NativeLFOUtils.isEnableNativeLFO1) NativeLFOConfig.getAdLFO1ConfigForShowing() else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observe the language state once a language has been selected
        lifecycleScope.launch {
            languageState
                .filter { it.languageSelected != null }
                .collect {
                }
        }
        requestAds()
    }

    override fun onLanguageSelected(language: VslTemplate3LanguageModel) {
        // If the second screen is disabled, selecting a language does nothing here.
        if (vslTemplate3RemoteConfig.lfo2Enable) {
            FirebaseAnalyticsUtils.logEventCompleteLFO1()
            openNextLFO(VslTemplate3Language2Activity::class.java)
        }
    }

    override fun onButtonLanguageNextListener() {
            // Logs first-screen completion together with completion of the whole flow.
            FirebaseAnalyticsUtils.logEventCompleteLFO1()
            FirebaseAnalyticsUtils.logEventCompleteLFOFlow()
    }

    private fun requestAds() {
        if (vslTemplate3RemoteConfig.lfo2Enable) {
            // The second screen's ad is preloaded only when that screen can be opened.
            lifecycleScope.launch {
                NativeLFOUtils.preloadNativeDupAtLFO1(this@VslTemplate3Language1Activity)
            }
        }
        // Skips this preload when the high-floor onboarding ad is already ready; otherwise it
        // loads on the IO dispatcher with two preload keys.
        if (!NativeOBUtils.isPreloadOB1NativeHighFloorReady()) {
            lifecycleScope.launch(Dispatchers.IO) {
                NativeOBUtils.preloadNativeOB1DoubleIds(
                    this@VslTemplate3Language1Activity,
                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
                    "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                )
            }
        }

        if (vslTemplate3RemoteConfig.obShowNativeHighOBFullScr)
            NativeOBUtils.preloadNativeFullScr2Floor(this)

        // The question ad is preloaded only when both the question flow and its first native ad
        // are enabled.
        if (vslTemplate3RemoteConfig.showQuestionFlow) {
            if (vslTemplate3RemoteConfig.questionShowNativeQuestion1) {
                NativeQuestionUtils.preloadQuestion1(this)
            }
        }
    }
}
