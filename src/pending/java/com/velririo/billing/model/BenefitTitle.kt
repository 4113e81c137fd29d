package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import kc.b

@Keep
data class BenefitTitle(
    @b("benefit_title_content")
    val benefitTitleContent: String?,
    @b("benefit_title_color")
    val benefitTitleColor: String?,
    @b("benefit_title_font")
    val benefitTitleFont: String?
) {
    /**
     * A missing or invalid title color falls back to defaultBenefitTitleColor before
     * getTextColorFromSystem applies the paywall design system.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val validColor = benefitTitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultBenefitTitleColor)
        return getTextColorFromSystem(validColor, designSystem)
    }
}
