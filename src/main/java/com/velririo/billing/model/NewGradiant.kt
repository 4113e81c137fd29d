/*
 * Holds a two-color gradient read from JSON, with each end resolved against its own fallback in
 * VslDefaultSystemConfig.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid
import com.google.gson.annotations.SerializedName

@Keep
data class NewGradiant(
    @SerializedName("new_gradiant_start_color") val newGradiantStartColor: String?,
    @SerializedName("new_gradiant_end_color") val newGradiantEndColor: String?
) {
    /**
     * The raw string, null or not, goes straight to getColorIfNotValid, with no design-system
     * step.
     */
    val newGraEndColor get() = newGradiantEndColor.getColorIfNotValid(VslDefaultSystemConfig.newGradiantEndColor)
    val newGraStartColor get() = newGradiantStartColor.getColorIfNotValid(VslDefaultSystemConfig.newGradiantStartColor)
}
