/*
 * Singleton that adapts the core first-open SDK to template 2. init runs the core setup and then
 * prepares the template-2 prefs manager and remote config with the application. saveSystemConfig
 * stores the system config in those prefs. startMain can log the configured ad ids before it hands
 * control back to the core. templateConfig reads the core's configTemplate as a
 * VslTemplate2Config, so it only works once such a config has been set.
 */
package com.velririo.tutorial.vsltemplate2

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.velririo.ads.ads.AdSdk
import com.velririo.tutorial.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.velririo.tutorial.vsltemplate2.data.remoteconfig.vslTemplate2RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslFirstOpenSDKCore
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

object VslTemplate2FirstOpenSDK : VslFirstOpenSDKCore() {
    /**
     * The cast runs on first access and the result is cached. If configTemplate is not a
     * VslTemplate2Config, that access throws ClassCastException.
     */
    private val templateConfig: VslTemplate2Config by lazy {
        configTemplate as VslTemplate2Config
    }

    override val TAG: String
        get() = "VslTemplate2FirstOpenSDK"

    override fun init(application: Application) {
        super.init(application)
        // The prefs manager gets the application here. The other methods in this document reach
        // the same manager through getInstance().
        VslTemplate2PrefsManager.getInstance().install(application)
        vslTemplate2RemoteConfig.init(application)
        Log.i(TAG, "Using version 3.0.1")
    }

    override fun saveSystemConfig(systemConfig: SystemConfig) {
        // Writes through the prefs manager's systemConfig property rather than keeping the value
        // on this object.
        VslTemplate2PrefsManager.getInstance().systemConfig = systemConfig
    }

    override fun startMain(context: Context, data: Bundle?) {
        // Nothing is logged unless the ad SDK's tester-message flag is on.
        if (AdSdk.getInstance().isShowMessageTester) {
            // This logs the whole banner list, but BannerUtils may request only its last id,
            // depending on remote config.
            logInfo("Banner splash: ${templateConfig.splashConfig.banner}")
            logInfo("Inter splash: ${templateConfig.splashConfig.interstitialAd}")

            logInfo("LFO1: ${templateConfig.languageConfig.nativeAd1.nativeAdIds}")
            logInfo("LFO2: ${templateConfig.languageConfig.nativeAd2.nativeAdIds}")

            logInfo("Question1: ${templateConfig.questionConfig.getNativeAd1().nativeAdIds}")
            logInfo("Question2: ${templateConfig.questionConfig.getNativeAd2().nativeAdIds}")

            // Fewer than four onboarding entries log null for the missing ones,
            // since config validation only requires one full-screen entry.
            logInfo("OB1: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(0) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
            // The as? cast yields null rather than throwing when an entry is not an
            // IOnboardingData.
            logInfo("OB2: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(1) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB3: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(2) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB4: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(3) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
        }

        // Runs whether or not logging happened, after any logging.
        super.startMain(context, data)
    }
}
