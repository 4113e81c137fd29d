package com.velririo.tutorial.vsltemplate1

import com.velririo.tutorial.vsltemplatecore.VslCoreTemplateConfig
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

/**
 * Every check in init throws IllegalArgumentException, so a template that breaks a rule cannot be
 * constructed.
 */
data class VslFOTemplate1Config(
  override val splashConfig: SplashConfig,
  override val languageConfig: LanguageConfig,
  override val onboardingConfig: OnboardingConfig,
  override val systemConfig: SystemConfig
) : VslCoreTemplateConfig(
  splashConfig = splashConfig,
  languageConfig = languageConfig,
  onboardingConfig = onboardingConfig,
  systemConfig = systemConfig
) {

  /**
   * Without an explicit SystemConfig, this uses a light status bar, the status bar shown and the
   * navigation bar hidden: SystemConfig(true, false, true), as templates 2 and 3 do.
   */
  constructor(
    splashConfig: SplashConfig,
    languageConfig: LanguageConfig,
    onboardingConfig: OnboardingConfig
  ) : this(
    splashConfig,
    languageConfig,
    onboardingConfig,
    SystemConfig(true, false, true)
  )

  init {
    // Exactly four ids are required because NativeLFOConfig reads nativeAd2 at indexes 0 to 3.
    if (languageConfig.nativeAd2.nativeAdIds.size != 4) {
      throw IllegalArgumentException("Please ensure to provide a total of 4 ad units for native 2")
    }

    // Only the first OnboardingAdFullScreen entry is found and checked; later ones are not
    // checked.
    val adFullScreen = onboardingConfig.listOnboarding.firstOrNull { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen }
    if (adFullScreen == null) {
      throw IllegalArgumentException("Missing FullScreen Onboarding")
    }

    if (adFullScreen.nativeAdConfig.nativeAdIds.size != 4) {
      throw IllegalArgumentException("Please ensure to provide a total of 4 ad units for fullscreen")
    }
  }
}
