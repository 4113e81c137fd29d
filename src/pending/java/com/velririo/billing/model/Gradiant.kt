package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid

import kc.b

/**
 * Defaults come from VslDefaultSystemConfig, and no designSystem is involved, unlike the button
 * models.
 */
@Keep
data class Gradiant(
    @b("gradiant_start_color")
    val gradiantStartColor: String?,
    @b("gradiant_end_color")
    val gradiantEndColor: String?

) {
    /**
     * The return type is a non-null String even when gradiantEndColor is null.
     */
    fun getGraEndColor(): String {
        return getColorIfNotValid(
            gradiantEndColor,
            VslDefaultSystemConfig.gradiantEndColor
        )
    }

    fun getGraStartColor(): String {
        return getColorIfNotValid(
            gradiantStartColor,
            VslDefaultSystemConfig.gradiantStartColor
        )
    }
}
