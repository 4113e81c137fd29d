/*
 * Gson-mapped benefit title text, color and font; @Keep stops shrinking from removing the class.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import com.google.gson.annotations.SerializedName

@Keep
data class BenefitTitle(
    @SerializedName("benefit_title_content")
    val benefitTitleContent: String?,
    @SerializedName("benefit_title_color")
    val benefitTitleColor: String?,
    @SerializedName("benefit_title_font")
    val benefitTitleFont: String?
) {
    /**
     * Takes two steps: getTextColorIfInValid is given the default benefit title color, then
     * getTextColorFromSystem maps its result through designSystem.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val validColor = benefitTitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultBenefitTitleColor)
        return validColor.getTextColorFromSystem(designSystem)
    }
}
