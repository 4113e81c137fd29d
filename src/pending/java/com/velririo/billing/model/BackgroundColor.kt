package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultSystemConfig
import com.velririo.billing.utils.getColorIfNotValid
import kc.b

@Keep
data class BackgroundColor(
    @b("background_color1")
    val backgroundColor1: String?
) {
    /**
     * Recomputed on every read. A missing or invalid color yields the default background color.
     */
    val bgColor1: String
        get() = backgroundColor1.getColorIfNotValid(VslDefaultSystemConfig.defaultBackgroundColor)
}
