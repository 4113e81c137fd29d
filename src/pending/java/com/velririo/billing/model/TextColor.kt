package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid
import kc.b

@Keep
data class TextColor(
    @b("text_primary_light")
    val textPrimaryLight: String?,

    @b("text_secondary_light")
    val textSecondaryLight: String?,

    @b("text_disable_light")
    val textDisableLight: String?,

    @b("text_primary_dark")
    val textPrimaryDark: String?,

    @b("text_secondary_dark")
    val textSecondaryDark: String?,

    @b("text_disable_dark")
    val textDisableDark: String?,

    ) {
    /**
     * Each getter has no backing field and recomputes on every read. A light or dark text color
     * that is passed through getColorIfNotValid is checked against its own VslDefaultSystemConfig
     * entry; they never share a default.
     */
    val textDisableLightColor get() = textDisableLight.getColorIfNotValid(VslDefaultSystemConfig.textDisableLight)
    val textDisableDarkColor get() = textDisableDark.getColorIfNotValid(VslDefaultSystemConfig.textDisableDark)
    val textPrimaryLightColor get() = textPrimaryLight.getColorIfNotValid(VslDefaultSystemConfig.textPrimaryLight)
    val textSecondaryLightColor get() = textSecondaryLight.getColorIfNotValid(VslDefaultSystemConfig.textSecondaryLight)
    val textPrimaryDarkColor get() = textPrimaryDark.getColorIfNotValid(VslDefaultSystemConfig.textPrimaryDark)
    val textSecondaryDarkColor get() = textSecondaryDark.getColorIfNotValid(VslDefaultSystemConfig.textSecondaryDark)
}
