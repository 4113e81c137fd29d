/*
 * Holds the Gson-mapped background_color1 value; bgColor1 passes it to getColorIfNotValid with the
 * default background color and is recomputed on every read.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid
import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundColor(
    @SerializedName("background_color1")
    val backgroundColor1: String?
) {
    val bgColor1: String
        get() = backgroundColor1.getColorIfNotValid(VslDefaultSystemConfig.defaultBackgroundColor)
}
