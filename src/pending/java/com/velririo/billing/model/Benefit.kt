package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import kc.b

@Keep
data class Benefit(
    @b("benefit_content")
    val benefitContent: List<String>?,
    @b("benefit_color")
    val benefitColor: String?,
    @b("benefit_font")
    val benefitFont: String?
) {
    /**
     * Color resolution happens in two steps. A missing or invalid benefitColor becomes the default
     * benefit description color, which then goes through the design system.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val validColor = benefitColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultBenefitDescColor)
        return getTextColorFromSystem(validColor, designSystem)
    }
}
