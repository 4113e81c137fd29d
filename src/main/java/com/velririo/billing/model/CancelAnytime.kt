/*
 * Gson-mapped color and font for the cancel-anytime text; @Keep stops shrinking from removing the
 * class.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import com.google.gson.annotations.SerializedName

@Keep
data class CancelAnytime(
    @SerializedName("cancel_anytime_color")
    val cancelAnytimeColor: String?,
    @SerializedName("cancel_anytime_font")
    val cancelAnytimeFont: String?
) {
    /**
     * Takes two steps: getTextColorIfInValid is given the default cancel-anytime color, then
     * getTextColorFromSystem maps its result through designSystem.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val validColor = cancelAnytimeColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultCancelAnytimeColor)
        return validColor.getTextColorFromSystem(designSystem)
    }
}
