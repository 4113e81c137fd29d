/*
 * Groups the optional LFO UI settings with the UI settings for each onboarding screen.
 */
package com.velririo.tutorial.vsltemplate4.model

data class AppUiConfig(
  val lfoConfig: LfoUiConfig?,
  val onboardingScreens: List<OnboardingUiScreen>
)
