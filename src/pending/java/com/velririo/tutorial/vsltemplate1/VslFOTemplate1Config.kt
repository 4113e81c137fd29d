package com.velririo.tutorial.vsltemplate1

import androidx.media3.exoplayer.source.chunk.a
import com.velririo.tutorial.vsltemplatecore.VslCoreTemplateConfig
import com.velririo.tutorial.vsltemplatecore.config.LanguageConfig
import com.velririo.tutorial.vsltemplatecore.config.OnboardingConfig
import com.velririo.tutorial.vsltemplatecore.config.SplashConfig
import com.velririo.tutorial.vsltemplatecore.config.SystemConfig

/**
 * Every check in init logs through a.i and then throws NullPointerException, so a template that
 * breaks a rule cannot be constructed.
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
   * Without an explicit SystemConfig, this uses testMode = true, testImage = false and
   * interAdsBlockLoadingUI = true.
   */
  constructor(
    splashConfig: SplashConfig,
    languageConfig: LanguageConfig,
    onboardingConfig: OnboardingConfig
  ) : this(
    splashConfig,
    languageConfig,
    onboardingConfig,
    SystemConfig(testMode = true, testImage = false, interAdsBlockLoadingUI = true)
  )

  init {
    // Exactly four ids are required because NativeLFOConfig reads nativeAd2 at indexes 0 to 3.
    if (languageConfig.nativeAd2.nativeAdIds.size != 4) {
      a.i("Please ensure to provide a total of 4 ad units for native 2")
      throw NullPointerException()
    }

    // Only the first OnboardingAdFullScreen entry is found and checked; later ones are not
    // checked.
    val adFullScreen = onboardingConfig.listOnboarding.firstOrNull { it is OnboardingConfig.IOnboardingData.OnboardingAdFullScreen }
    if (adFullScreen == null) {
      a.i("Missing FullScreen Onboarding")
      throw NullPointerException()
    }

    if (adFullScreen.nativeAdConfig.nativeAdIds.size != 4) {
      a.i("Please ensure to provide a total of 4 ad units for fullscreen")
      throw NullPointerException()
    }
  }
}
