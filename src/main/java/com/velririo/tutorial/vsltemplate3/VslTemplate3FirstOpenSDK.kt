/*
 * Singleton entry point for template 3 that adds its own setup and tester logging on top of the
 * core first-open SDK. init calls the core init first, then installs the prefs manager, starts
 * remote config and resets the onboarding native preload flag. saveSystemConfig stores the core's
 * system config in those prefs. startMain may log every configured ad unit id, then hands control
 * to the core.
 */
package com.velririo.tutorial.vsltemplate3

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.velririo.ads.ads.AdSdk
import com.velririo.tutorial.vsltemplate3.admanager.NativeOBUtils
import com.velririo.tutorial.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.velririo.tutorial.vsltemplate3.data.remoteconfig.vslTemplate3RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslFirstOpenSDKCore
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

object VslTemplate3FirstOpenSDK : VslFirstOpenSDKCore() {
    private const val VERSION = "3.0.1"

    override val TAG: String
        get() = "VslTemplate3FirstOpenSDK"

    // MARK: region config
    private val templateConfig: VslTemplate3Config by lazy {
        // Lazy, so the cast of configTemplate happens on first use, which is only in startMain's
        // tester branch, and throws ClassCastException if another config type was set.
        configTemplate as VslTemplate3Config
    }

    // MARK: region init
    override fun init(application: Application) {
        super.init(application)
        // Runs after super.init, so the core is set up before this template's prefs and remote
        // config.
        VslTemplate3PrefsManager.getInstance().install(application)
        vslTemplate3RemoteConfig.init(application)
        // Reset to false on each init call, so a value left on this object by an earlier init in
        // the same process does not carry over.
        NativeOBUtils.isExecutedPreloadNativeOB1 = false
        Log.i(TAG, "Using version $VERSION")
    }

    override fun saveSystemConfig(systemConfig: SystemConfig) {
        VslTemplate3PrefsManager.getInstance().systemConfig = systemConfig
    }

    override fun startMain(context: Context, bundle: Bundle?) {
        val adSdk = AdSdk.getInstance()
        // Ad ids are logged only in the SDK's tester-message mode; either way the core startMain
        // runs afterwards.
        if (adSdk.isShowMessageTester()) {
            logInfo("Banner splash: ${templateConfig.splashConfig.banner}")
            logInfo("Inter splash: ${templateConfig.splashConfig.interstitialAd}")

            logInfo("LFO1: ${templateConfig.languageConfig.nativeAd1.nativeAdIds}")
            logInfo("LFO2: ${templateConfig.languageConfig.nativeAd2.nativeAdIds}")

            logInfo("Question1: ${templateConfig.questionConfig.nativeAd1.nativeAdIds}")
            logInfo("Question2: ${templateConfig.questionConfig.nativeAd2.nativeAdIds}")

            // Indexes 0 to 3; with fewer than four onboarding entries, a missing one is logged as
            // null.
            logInfo("OB1: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(0)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB2: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(1)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB3: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(2)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB4: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(3)?.nativeAdConfig?.nativeAdIds}")
        }

        super.startMain(context, bundle)
    }
}
