/*
 * Onboarding screen kinds; exactly three are declared: ONB1, ONB2 and ONB4.
 */
package com.velririo.tutorial.vsltemplate4.model

enum class OnboardingScreenType {
  ONB1, ONB2, ONB4
}
