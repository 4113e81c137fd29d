/*
 * Gson-mapped benefit text lines, color and font; @Keep stops shrinking from removing the class.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import com.google.gson.annotations.SerializedName

@Keep
data class Benefit(
    @SerializedName("benefit_content")
    val benefitContent: List<String>?,
    @SerializedName("benefit_color")
    val benefitColor: String?,
    @SerializedName("benefit_font")
    val benefitFont: String?
) {
    /**
     * Takes two steps: getTextColorIfInValid is given the default benefit description color, then
     * getTextColorFromSystem maps its result through designSystem.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val validColor = benefitColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultBenefitDescColor)
        return validColor.getTextColorFromSystem(designSystem)
    }
}
