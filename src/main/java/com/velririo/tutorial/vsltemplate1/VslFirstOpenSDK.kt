/*
 * Runs this template's first-open setup and then hands off to the base flow. init runs the base
 * setup, then installs the prefs manager, then initialises the remote config with the application,
 * in that order. saveSystemConfig stores the given system config in those prefs. startMain may log
 * the configured ad units before it passes control to the base startMain.
 */
package com.velririo.tutorial.vsltemplate1

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.velririo.ads.ads.AdSdk
import com.velririo.tutorial.vsltemplate1.data.prefs.VslFOPrefsManager
import com.velririo.tutorial.vsltemplate1.data.remoteconfig.vslRemoteFirstOpen
import com.velririo.tutorial.vsltemplatecore.VslFirstOpenSDKCore
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

object VslFirstOpenSDK : VslFirstOpenSDKCore() {

    /**
     * Casts the base configTemplate to this template's type on first read and keeps that result.
     * The cast throws ClassCastException if the template is of another type, and later changes to
     * configTemplate are not seen here.
     */
    private val templateConfigLazy = lazy { configTemplate as VslFOTemplate1Config }
    private val templateConfig get() = templateConfigLazy.value

    override val TAG: String
        get() = "VslFirstOpenSDK"

    override fun init(application: Application) {
        super.init(application)
        VslFOPrefsManager.instance.install(application)
        vslRemoteFirstOpen.init(application)
        Log.i(TAG, "Using version 3.0.1")
    }

    override fun saveSystemConfig(systemConfig: SystemConfig) {
        VslFOPrefsManager.instance.systemConfig = systemConfig
    }

    override fun startMain(context: Context, bundle: Bundle?) {
        // Logging only happens when tester messages are on. It reads listOnboarding at indexes 0
        // to 3, and a missing entry is logged as null.
        if (AdSdk.getInstance().isShowMessageTester) {
            logInfo("Banner splash: "+templateConfig.splashConfig.banner)
            logInfo("Inter splash: ${templateConfig.splashConfig.interstitialAd}")

            logInfo("LFO1: ${templateConfig.languageConfig.nativeAd1.nativeAdIds}")
            logInfo("LFO2: ${templateConfig.languageConfig.nativeAd2.nativeAdIds}")

            logInfo("OB1: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(0)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB2: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(1)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB3: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(2)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB4: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(3)?.nativeAdConfig?.nativeAdIds}")
        }
        // The base startMain runs whether or not the logging above took place.
        super.startMain(context, bundle)
    }
}
