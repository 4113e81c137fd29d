/*
 * Runs the template-4 first-open setup on top of VslFirstOpenSDKCore and hands control to the main
 * screen. initSDK calls init and then sets up billing. init runs the core setup, installs the
 * prefs manager and starts remote config. saveSystemConfig writes into that shared prefs manager,
 * and startMain reads it to build the bundle it passes to the core.
 */
package com.velririo.tutorial.vsltemplate4

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.velririo.ads.ads.AdSdk
import com.velririo.billing.config.VslBillingSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplatecore.VslFirstOpenSDKCore
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

object VslTemplate4FirstOpenSDK : VslFirstOpenSDKCore() {
    internal var isReady = false

    /**
     * The cast runs on first access, not when the object is created. By then configTemplate must
     * hold a VslTemplate4Config, or a ClassCastException is thrown.
     */
    private val templateConfig: VslTemplate4Config
            by lazy {
                configTemplate as VslTemplate4Config
            }

    override val TAG: String
        get() = "VslTemplate4FirstOpenSDK"

    override fun init(application: Application) {
        // Core setup runs first, before the template's own prefs manager and remote config are set
        // up.
        super.init(application)
        VslTemplate4PrefsManager.instance.install(application)

        // Initialize remote config
        vslTemplate4RemoteConfig.init(application)

        // This flag is reset on every init, so the OB1 native preload counts as not yet run after
        // each init.
        NativeOBUtils.isExecutedPreloadNativeOB1 = false

        Log.i(TAG, "Using version 3.0.1")
    }

    fun initSDK(application: Application, policyUrl: String, termsUrl:String) {
        // Core and template setup finish before billing is set up with the policy and terms links.
        init(application)
        VslBillingSDK.init(application, policyUrl, termsUrl)
    }


    override fun saveSystemConfig(systemConfig: SystemConfig) {
        VslTemplate4PrefsManager.instance.systemConfig = systemConfig
    }

    override fun startMain(context: Context, bundle: Bundle?) {
        // This block only logs: when tester messages are on, the configured ad ids are written to
        // the log and the flow is unchanged. Reading templateConfig here can be the first access
        // that triggers the lazy cast.
        if(AdSdk.getInstance().isShowMessageTester())
        {
            logInfo("Banner splash: ${templateConfig.splashConfig.banner}")
            logInfo("Inter splash: ${templateConfig.splashConfig.interstitialAd}")
            logInfo("Native splash: ${templateConfig.splashConfig.nativeAdConfig?.nativeAdIds}")
            logInfo("Native splash full screen: ${templateConfig.splashConfig.nativeAdFullScreenConfig?.nativeAdIds}")

            logInfo("AppResume native high: ${templateConfig.appResumeConfig.nativeAdIds.adIds.highId}")
            logInfo("AppResume native : ${templateConfig.appResumeConfig.nativeAdIds.adIds.normalId}")
            logInfo("AppResume aoa high: ${templateConfig.appResumeConfig.appOpenAdIds.highId}")
            logInfo("AppResume aoa : ${templateConfig.appResumeConfig.appOpenAdIds.normalId}")
            logInfo("AppResume inter high: ${templateConfig.appResumeConfig.interAdIds.highId}")
            logInfo("AppResume inter: ${templateConfig.appResumeConfig.interAdIds.normalId}")


            logInfo("LFO1: ${templateConfig.languageConfig.nativeAd1.nativeAdIds}")
            logInfo("LFO2: ${templateConfig.languageConfig.nativeAd2.nativeAdIds}")
            // Fewer than four onboarding entries log null for the missing ones.
            logInfo("OB1: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(0) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB2: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(1) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB3: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(2) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
            logInfo("OB4: ${(templateConfig.onboardingConfig.listOnboarding.getOrNull(3) as? OnboardingConfig.IOnboardingData)?.nativeAdConfig?.nativeAdIds}")
        }

        // Onboarding is marked as not showable before the hand-off to main.
        VslTemplate4PrefsManager.instance.canShowOnboarding = false
        // Any billing listener set earlier is removed before leaving this flow.
        VslBillingSDK.setBillingListener(null)

        // A null bundle is replaced with an empty one, so the external-flow flag can always be
        // added. A bundle the caller passes in is changed in place by putBoolean.
        val additionBundle = bundle ?: Bundle()
        additionBundle.putBoolean(ARG_KEY_IS_EXTERNAL_FLOW, VslTemplate4PrefsManager.instance.isFromExternalFlow)
        // The core receives the bundle with ARG_KEY_IS_EXTERNAL_FLOW taken from the prefs manager.
        super.startMain(context, additionBundle)
    }
}
