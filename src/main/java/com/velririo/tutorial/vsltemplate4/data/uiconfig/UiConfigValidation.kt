package com.velririo.tutorial.vsltemplate4.data.uiconfig

import android.graphics.Color
import com.velririo.tutorial.vsltemplate4.model.AppUiConfig
import com.velririo.tutorial.vsltemplate4.model.LfoUiConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingScreenType
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen

/**
 * Checks of the remote onboarding UI config before it replaces the bundled screens. Each check
 * collects every problem it finds; isValid is true only when there is none.
 */
private fun validationOf(errors: List<String>) = ValidationResult(errors.isEmpty(), errors)

/** An empty colour means "use the layout's own"; any other value must parse as a colour. */
private fun isColorOrEmpty(hex: String) = hex.isEmpty() || runCatching { Color.parseColor(hex) }.isSuccess

/** The LFO button block must be present. */
fun AppUiConfig.validateLfoConfig(): ValidationResult =
    validationOf(if (lfoConfig == null) listOf("LFO config is missing") else emptyList())

/** The LFO button needs an image and a colour that parses. */
fun LfoUiConfig.validateContent(): ValidationResult = validationOf(buildList {
    if (buttonUrlOrPath.isBlank()) add("LFO button image is empty")
    if (buttonColorHex.isEmpty() || !isColorOrEmpty(buttonColorHex)) add("LFO button colour is invalid: $buttonColorHex")
})

/** Every onboarding screen type must be configured, once. */
fun AppUiConfig.validateOnboardingScreens(): ValidationResult = validationOf(buildList {
    OnboardingScreenType.values().forEach { type ->
        val count = onboardingScreens.count { it.type == type }
        if (count != 1) add("Onboarding screen $type is configured $count times")
    }
})

/** Each screen needs its media and title; its colours must be empty or parse. */
fun List<OnboardingUiScreen>.validateAllContent(): ValidationResult = validationOf(buildList {
    this@validateAllContent.forEach { screen ->
        if (screen.content.isBlank()) add("${screen.type}: content is empty")
        if (screen.title.isBlank()) add("${screen.type}: title is empty")
        listOf(
            screen.backgroundTextColorHex,
            screen.titleColorHex,
            screen.subtitleColorHex,
            screen.buttonConfig.textColorHex,
            screen.sliderColorHex,
        ).filterNot { isColorOrEmpty(it) }.forEach { add("${screen.type}: invalid colour $it") }
    }
})
