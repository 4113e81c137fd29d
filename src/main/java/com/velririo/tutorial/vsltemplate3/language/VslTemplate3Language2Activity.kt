/*
 * Second language-selection screen: it shows its native ad only when that ad is enabled and, on
 * next, logs completion of this screen and the whole flow.
 */
package com.velririo.tutorial.vsltemplate3.language

import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate3.admanager.NativeLFOConfig
import com.velririo.tutorial.vsltemplate3.admanager.NativeLFOUtils

class VslTemplate3Language2Activity : VslTemplate3LanguageActivity() {
    override val nativeAdConfiguration: NativeConfig?
        get() {
        // Null leaves this screen without a native ad config.
        return if (NativeLFOUtils.isEnableNativeLFO2) NativeLFOConfig.getAdLFO2ConfigForShowing() else null
    }

    override fun onButtonLanguageNextListener() {
        FirebaseAnalyticsUtils.logEventCompleteLFO2()
        FirebaseAnalyticsUtils.logEventCompleteLFOFlow()
    }

}
