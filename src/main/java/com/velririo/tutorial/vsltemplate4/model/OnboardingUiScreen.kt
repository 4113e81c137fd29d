/*
 * Immutable value holder for one onboarding screen, grouping its type, texts, hex color strings,
 * button settings and display flags.
 */
package com.velririo.tutorial.vsltemplate4.model

data class OnboardingUiScreen(
    val type: OnboardingScreenType,
    val content: String,
    val backgroundTextColorHex: String,
    val title: String,
    val titleColorHex: String,
    val subtitle: String,
    val subtitleColorHex: String,
    val buttonConfig: ButtonUiConfig,
    val isImageDisplayed: Boolean?,
    val sliderColorHex: String,
    val showBackgroundContent: Boolean
)
