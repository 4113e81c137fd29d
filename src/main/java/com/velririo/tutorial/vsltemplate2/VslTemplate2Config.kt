/*
 * Holds the template-2 configuration and passes the splash, language, onboarding and system
 * settings to the core config, which also gets the default app-resume config. The question
 * settings stay on this class only. The init block checks every instance as it is built and throws
 * IllegalArgumentException unless native ad 2 of the language settings and the first full-screen
 * onboarding entry each list exactly four ad ids.
 */
package com.velririo.tutorial.vsltemplate2

import com.velririo.tutorial.vsltemplate2.config.QuestionConfig
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeConfig
import com.velririo.tutorial.vsltemplatecore.VslCoreTemplateConfig
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

data class VslTemplate2Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val systemConfig: SystemConfig,
    val questionConfig: QuestionConfig
) : VslCoreTemplateConfig(
    splashConfig,
    languageConfig,
    onboardingConfig,
    AppResumeConfig.DEFAULT,
    systemConfig
) {
    /**
     * Lets callers leave out SystemConfig, which is then filled with SystemConfig(true, false,
     * true).
     */
    constructor(
        splashConfig: SplashConfig,
        languageConfig: LanguageConfig,
        onboardingConfig: OnboardingConfig,
        questionConfig: QuestionConfig
    ) : this(
        splashConfig, languageConfig, onboardingConfig,
        SystemConfig(true, false, true),
        questionConfig
    )

    /**
     * Runs after either constructor, so a config built through the shorter constructor is checked
     * too.
     */
    init {
        if (languageConfig.nativeAd2.nativeAdIds.size != 4) {
            throw IllegalArgumentException("[LanguageConfig] Please ensure to provide a total of 4 ad units for native 2")
        }
        val fullScreen =
            onboardingConfig.listOnboarding.firstOrNull { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen }
        // A list with no full-screen entry fails here, before the ad-id count below is read.
        fullScreen ?: run {
            throw IllegalArgumentException("[OnboardingConfig] Missing FullScreen Onboarding")
        }
        // Only this first full-screen entry is counted: three or five ids throw, and later
        // full-screen entries are not checked.
        if (fullScreen.nativeAdConfig.nativeAdIds.size != 4) {
            throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 4 ad units for fullscreen")
        }
    }
}
