package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import kc.b

@Keep
data class TermsOfService(
    @b("terms_of_service_color")
    val termsOfServiceColor: String?,
    @b("terms_of_service_font")
    val termsOfServiceFont: String?,
){
    /**
     * The default terms color is applied before resolving against designSystem; the font field
     * gets no fallback here and may be null.
     */
    fun getTextColor(designSystem: VslPayWallSystem) = getTextColorFromSystem(termsOfServiceColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultTermsOfServiceColor),designSystem)
}
