/*
 * Holds template 3's screen configurations and checks their native ad unit counts as soon as an
 * instance is built. Both constructors pass a fixed AppResumeConfig.DEFAULT to the core base
 * class. The init block runs once the properties are set, so a bad config throws at construction
 * rather than later.
 */
package com.velririo.tutorial.vsltemplate3

import com.velririo.tutorial.vsltemplate3.config.QuestionConfig
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeConfig
import com.velririo.tutorial.vsltemplatecore.VslCoreTemplateConfig
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

data class VslTemplate3Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    val questionConfig: QuestionConfig,
    override val systemConfig: SystemConfig
) : VslCoreTemplateConfig(
    splashConfig,
    languageConfig,
    onboardingConfig,
    AppResumeConfig.DEFAULT,
    systemConfig
) {
    /**
     * Secondary constructor for callers without a SystemConfig; it delegates to the primary one,
     * so the same init checks still run.
     */
    constructor(
        splashConfig: SplashConfig,
        languageConfig: LanguageConfig,
        onboardingConfig: OnboardingConfig,
        questionConfig: QuestionConfig
    ) : this(
        splashConfig = splashConfig,
        languageConfig = languageConfig,
        onboardingConfig = onboardingConfig,
        questionConfig = questionConfig,
        systemConfig = SystemConfig(true, false, true)
    )

    init {
        // Each language native must hold exactly 4 ids, so a list of 3 or 5 both throw
        // IllegalArgumentException.
        if (languageConfig.nativeAd1.nativeAdIds.size != 4) {
            throw IllegalArgumentException("[LanguageConfig] Please ensure to provide a total of 4 ad units for native 1")
        }
        if (languageConfig.nativeAd2.nativeAdIds.size != 4) {
            throw IllegalArgumentException("[LanguageConfig] Please ensure to provide a total of 4 ad units for native 2")
        }
        // Onboarding is checked only after both language natives pass, so the first failing check
        // decides the message.
        checkOnboardingConfig()
    }

    private fun checkOnboardingConfig() {
        // first throws NoSuchElementException, not IllegalArgumentException, when no
        // OnboardingContent entry exists, and only the first such entry is checked.
        val onboardingContent = this.onboardingConfig.listOnboarding.first {
            it is IOnboardingData.OnboardingContent
        }

        if (onboardingContent.nativeAdConfig.nativeAdIds.size != 4) {
            throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 4 ad units for Onboarding 1")
        }

        // Unlike the lookup above, a missing full-screen entry becomes an
        // IllegalArgumentException, and only the first match is checked for 4 ids.
        val onboardingFullScreenAd = this.onboardingConfig.listOnboarding.find {
            it is IOnboardingData.OnboardingAdFullScreen
        } ?: run {
            throw IllegalArgumentException("[OnboardingConfig] Missing FullScreen Onboarding")
        }

        if (onboardingFullScreenAd.nativeAdConfig.nativeAdIds.size != 4) {
            throw IllegalArgumentException("[OnboardingConfig] Please ensure to provide a total of 4 ad units for fullscreen")
        }
    }
}
