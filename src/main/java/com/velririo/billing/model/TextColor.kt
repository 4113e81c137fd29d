/*
 * Maps six nullable text color strings from JSON (primary, secondary and disabled, each for light
 * and dark) and exposes each one through a getter paired with its own default from
 * VslDefaultSystemConfig.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid
import com.google.gson.annotations.SerializedName

@Keep
data class TextColor(
    @SerializedName("text_primary_light")
    val textPrimaryLight: String?,

    @SerializedName("text_secondary_light")
    val textSecondaryLight: String?,

    @SerializedName("text_disable_light")
    val textDisableLight: String?,

    @SerializedName("text_primary_dark")
    val textPrimaryDark: String?,

    @SerializedName("text_secondary_dark")
    val textSecondaryDark: String?,

    @SerializedName("text_disable_dark")
    val textDisableDark: String?,

    ) {
    /**
     * These getters recompute on every read instead of caching, so each access re-checks the
     * current raw string. None of them uses a design system.
     */
    val textDisableLightColor get() = textDisableLight.getColorIfNotValid(VslDefaultSystemConfig.textDisableLight)
    val textDisableDarkColor get() = textDisableDark.getColorIfNotValid(VslDefaultSystemConfig.textDisableDark)
    val textPrimaryLightColor get() = textPrimaryLight.getColorIfNotValid(VslDefaultSystemConfig.textPrimaryLight)
    val textSecondaryLightColor get() = textSecondaryLight.getColorIfNotValid(VslDefaultSystemConfig.textSecondaryLight)
    val textPrimaryDarkColor get() = textPrimaryDark.getColorIfNotValid(VslDefaultSystemConfig.textPrimaryDark)
    val textSecondaryDarkColor get() = textSecondaryDark.getColorIfNotValid(VslDefaultSystemConfig.textSecondaryDark)
}
