/*
 * Second language screen, opened from the first when lfo2Enable is set; its next button logs LFO2
 * completion and completion of the whole flow.
 */
package com.velririo.tutorial.vsltemplate2.language

import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate2.admanager.NativeLFOConfig
import com.velririo.tutorial.vsltemplate2.admanager.NativeLFOUtils

class VslTemplate2Language2Activity : VslTemplate2LanguageActivity() {

    override fun onButtonLanguageNextListener() {
        FirebaseAnalyticsUtils.logEventCompleteLFO2()

        // LFO Flow (LFO1 & LFO2) is done
        FirebaseAnalyticsUtils.logEventCompleteLFOFlow()
    }

    override val nativeAdConfiguration: NativeConfig?
        get() {
        // Yields null when isEnableNativeLFO2 is false, otherwise the duplicate-showing config
        // from NativeLFOConfig.
        if (NativeLFOUtils.isEnableNativeLFO2()) {
            return NativeLFOConfig.getNativeConfigDupShowing()
        }

        return null
    }
}
