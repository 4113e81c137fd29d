/*
 * Bundles template 4's five config parts and passes them to VslCoreTemplateConfig. It checks
 * ad-unit and layout counts during construction, so a wrong setup fails immediately with
 * IllegalArgumentException instead of later on screen. A secondary constructor lets callers omit
 * SystemConfig and fills in a fixed one.
 */
package com.velririo.tutorial.vsltemplate4


import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeConfig
import com.velririo.tutorial.vsltemplatecore.VslCoreTemplateConfig
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

data class VslTemplate4Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val appResumeConfig: AppResumeConfig,
    override val systemConfig: SystemConfig,
) : VslCoreTemplateConfig(splashConfig, languageConfig, onboardingConfig, appResumeConfig, systemConfig) {
    /**
     * This constructor delegates to the primary one, so the init checks below still run.
     * SystemConfig is fixed to (true, false, true).
     */
    constructor(
        splashConfig: SplashConfig,
        languageConfig: LanguageConfig,
        onboardingConfig: OnboardingConfig,
        appResumeConfig: AppResumeConfig,
    ) : this(
        splashConfig = splashConfig,
        languageConfig = languageConfig,
        onboardingConfig = onboardingConfig,
        appResumeConfig = appResumeConfig,
        systemConfig = SystemConfig(true, false, true),
    )

    init {
        // Each native ad config in the language screen is expected to hold exactly 4 ad ids; any
        // other count throws IllegalArgumentException.
        if (languageConfig.nativeAd1.nativeAdIds.size != 4) throw IllegalArgumentException("[LanguageConfig] Please ensure to provide a total of 4 ad units for native 1")
        if (languageConfig.nativeAd2.nativeAdIds.size != 4) throw IllegalArgumentException("[LanguageConfig] Please ensure to provide a total of 4 ad units for native 2")

        // first() throws NoSuchElementException when the list has no OnboardingContent entry. Only
        // the earliest content entry is checked, and later ones are not.
        val onboard1 = onboardingConfig.listOnboarding.first { it is IOnboardingData.OnboardingContent } as IOnboardingData.OnboardingContent
        if (onboard1.nativeAdConfig.nativeAdIds.size != 4) throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 4 ad units for Onboarding 1")
        // The first content entry must have exactly 5 layoutSegments, no more and no fewer.
        if (onboard1.layoutSegments.size != 5) throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 5 layouts for layoutSegments param at Onboarding 1")

        // A fullscreen entry is checked for exactly 4 ad ids; if there is none, it throws with
        // a different message.
        val onboardFullscreen = onboardingConfig.listOnboarding.find { it is IOnboardingData.OnboardingAdFullScreen }
        // The let block ends in an if statement and so yields Unit, never null. This means the
        // elvis throw is reached only when find returned null. Only the first fullscreen entry is
        // validated.
        onboardFullscreen?.let {
            if (it.nativeAdConfig.nativeAdIds.size != 4) throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide at least 4 ad units for fullscreen")
        } ?: throw IllegalArgumentException("[OnboardingConfig] Missing FullScreen Onboarding")
    }
}
