package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid
import kc.SerializedName

@Keep
data class NewGradiant(
    @SerializedName("new_gradiant_start_color") val newGradiantStartColor: String?,
    @SerializedName("new_gradiant_end_color") val newGradiantEndColor: String?
) {
    /**
     * Recomputed on every read; the raw field and its VslDefaultSystemConfig default both go to
     * getColorIfNotValid.
     */
    val newGraEndColor get() = getColorIfNotValid(newGradiantEndColor, VslDefaultSystemConfig.newGradiantEndColor)
    val newGraStartColor get() = getColorIfNotValid(newGradiantStartColor, VslDefaultSystemConfig.newGradiantStartColor)
}
