/*
 * Runs the second language screen, which the first screen opens. It shows the duplicate native ad
 * only while NativeLFOUtils reports LFO2 native enabled, otherwise it gives the base a null
 * config. The next button logs LFO2 and flow completion.
 */
package com.velririo.tutorial.vsltemplate1.language

import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate1.admanager.NativeLFOConfig
import com.velririo.tutorial.vsltemplate1.admanager.NativeLFOUtils

class VslFOLanguage2Activity : VslFOLanguageActivity() {

    override val nativeAdConfiguration: NativeConfig?
        get() = if (NativeLFOUtils.isEnableNativeLFO2()) {
            NativeLFOConfig.nativeConfigDupShowing
        } else null

    override fun onButtonLanguageNextListener() {
        FirebaseAnalyticsUtils.apply {
            logEventCompleteLFO2()
            logEventCompleteLFOFlow()
        }
    }
}
