/*
 * Holds the Gson-mapped background_overlay1 value; backgroundOl1 passes it to getColorIfNotValid
 * with the default overlay color and is recomputed on every read.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid
import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundOverlay (
    @SerializedName("background_overlay1")
    val backgroundOverlay1 : String?
){
    val backgroundOl1 get() = backgroundOverlay1.getColorIfNotValid(VslDefaultSystemConfig.defaultBackgroundOL1)
}
