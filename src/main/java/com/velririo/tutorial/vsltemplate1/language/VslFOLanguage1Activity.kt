/*
 * Runs the first language-selection screen of the first-open flow on top of the shared base
 * activity, which receives the LFO1 native ad config from here. After super.onCreate,
 * remote-config flags decide which native ads are preloaded for the next screens. Picking a
 * language moves to the second language screen only when lfo2Enable is on. The next button logs
 * LFO1 and whole-flow completion events.
 */
package com.velririo.tutorial.vsltemplate1.language

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate1.admanager.NativeLFOConfig
import com.velririo.tutorial.vsltemplate1.admanager.NativeLFOUtils
import com.velririo.tutorial.vsltemplate1.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplate1.model.VslFOLanguageModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

class VslFOLanguage1Activity : VslFOLanguageActivity() {

    /**
     * Each preload has its own remote flag. The LFO2 duplicate native is started in
     * lifecycleScope, so that coroutine is cancelled with this activity, while the onboarding
     * preloads are called directly.
     */
    private fun requestAds() {
        if (vslRemoteFirstOpen.lfo2Enable) {
            lifecycleScope.launch {
                NativeLFOUtils.preloadNativeDupAtLFO1(this@VslFOLanguage1Activity)
            }
        }

        if (vslRemoteFirstOpen.obShowNativeOb1) {
            NativeOBUtils.preloadNativeContentByIndex(this, 0)
        }

        if (vslRemoteFirstOpen.obShowNativeHighOBFullScr) {
            NativeOBUtils.preloadNativeFullScr2Floor(this)
        }
    }

    override val nativeAdConfiguration: NativeConfig
        get() = NativeLFOConfig.adLFO1Config

    override fun onButtonLanguageNextListener() {
        FirebaseAnalyticsUtils.apply {
            logEventCompleteLFO1()
            logEventCompleteLFOFlow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collects the language state while it has a selected language; nothing is done with the values
        lifecycleScope.launch {
            languageState.filter {
                it.languageSelected != null
            }.collect()
        }

        requestAds()
    }

    /**
     * The single when branch matches the parameter's own type, so it is always taken. With
     * lfo2Enable off, a selection does nothing else in this override.
     */
    override fun onLanguageSelected(language: VslFOLanguageModel) {
        when (language) {
            is VslFOLanguageModel -> {
                if (vslRemoteFirstOpen.lfo2Enable) {
                    FirebaseAnalyticsUtils.logEventCompleteLFO1()
                    openNextLFO(VslFOLanguage2Activity::class.java)
                }
            }
        }
    }
}
