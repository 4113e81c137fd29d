/*
 * Holds a gradient's start and end colours from JSON. Computed properties pass each colour to
 * getColorIfNotValid with a fallback from VslDefaultSystemConfig.
 */
package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid

import com.google.gson.annotations.SerializedName

@Keep
data class Gradiant(
    @SerializedName("gradiant_start_color")
    val gradiantStartColor: String?,
    @SerializedName("gradiant_end_color")
    val gradiantEndColor: String?

) {
    /**
     * Recomputed on each access; the result is not cached.
     */
    val graEndColor: String get() {
        return gradiantEndColor.getColorIfNotValid(VslDefaultSystemConfig.gradiantEndColor)
    }

    val graStartColor: String get() {
        return gradiantStartColor.getColorIfNotValid(VslDefaultSystemConfig.gradiantStartColor)
    }
}
