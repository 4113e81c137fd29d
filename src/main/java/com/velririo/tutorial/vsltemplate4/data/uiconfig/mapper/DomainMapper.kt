package com.velririo.tutorial.vsltemplate4.data.uiconfig.mapper

import com.velririo.tutorial.vsltemplate4.data.uiconfig.model.CustomColorDto
import com.velririo.tutorial.vsltemplate4.data.uiconfig.model.CustomColorsConfigDto
import com.velririo.tutorial.vsltemplate4.data.uiconfig.model.LfoConfigDto
import com.velririo.tutorial.vsltemplate4.data.uiconfig.model.OnboardingScreenConfigDto
import com.velririo.tutorial.vsltemplate4.data.uiconfig.model.RemoteUIConfigDto
import com.velririo.tutorial.vsltemplate4.model.AppColorPalette
import com.velririo.tutorial.vsltemplate4.model.AppUiConfig
import com.velririo.tutorial.vsltemplate4.model.ButtonUiConfig
import com.velririo.tutorial.vsltemplate4.model.CustomColor
import com.velririo.tutorial.vsltemplate4.model.LfoUiConfig
import com.velririo.tutorial.vsltemplate4.model.OnboardingScreenType
import com.velririo.tutorial.vsltemplate4.model.OnboardingUiScreen

fun RemoteUIConfigDto.toDomain(): AppUiConfig {
    // Screens keep the fixed order ONB1, ONB2, ONB4, and a null screen entry is left out, so the
    // list may be shorter or empty.
    val onboardingScreens = buildList {
        onb1?.let { add(it.toDomain(OnboardingScreenType.ONB1)) }
        onb2?.let { add(it.toDomain(OnboardingScreenType.ONB2)) }
        onb4?.let { add(it.toDomain(OnboardingScreenType.ONB4)) }
    }

    // A missing lfo section yields a null `lfoConfig` rather than an object with empty fields.
    return AppUiConfig(
        lfoConfig = lfo?.toDomain(),
        onboardingScreens = onboardingScreens
    )
}


/**
 * Both DTO fields default to null, so an absent JSON key ends up here as an empty string.
 */
fun LfoConfigDto.toDomain(): LfoUiConfig {
    return LfoUiConfig(
        buttonUrlOrPath = lfoButton.orEmpty(),
        buttonColorHex = lfoButtonColor.orEmpty()
    )
}


fun CustomColorDto.toDomain(): CustomColor {
    return CustomColor(
        id = colorId,
        hexValue = colorValue
    )
}

fun CustomColorsConfigDto.toDomain(): AppColorPalette {
    return AppColorPalette(
        colors = customColors.map { it.toDomain() }
    )
}


/**
 * The screen type comes from the caller, not the DTO, so one DTO shape serves each onboarding
 * slot. Text falls back to empty strings, while a missing background-content flag defaults to
 * true.
 */
fun OnboardingScreenConfigDto.toDomain(type: OnboardingScreenType): OnboardingUiScreen {
    return OnboardingUiScreen(
        type = type,
        content = content.orEmpty(),
        backgroundTextColorHex = backgroundTextColor.orEmpty(),
        title = title.orEmpty(),
        titleColorHex = titleColor.orEmpty(),
        subtitle = subtitle.orEmpty(),
        subtitleColorHex = subtitleColor.orEmpty(),
        buttonConfig = ButtonUiConfig(
            text = buttonContent.orEmpty(),
            textColorHex = buttonContentColor.orEmpty()
        ),
        isImageDisplayed = getIsImageBoolean(),
        sliderColorHex = sliderColor.orEmpty(),
        showBackgroundContent = isShowBackgroundContent ?: true
    )
}
