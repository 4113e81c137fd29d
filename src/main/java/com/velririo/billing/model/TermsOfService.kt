/*
 * Holds the terms-of-service text color and font strings read from JSON; only the color is
 * resolved here, through a paywall design system.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import com.google.gson.annotations.SerializedName

@Keep
data class TermsOfService(
    @SerializedName("terms_of_service_color")
    val termsOfServiceColor: String?,
    @SerializedName("terms_of_service_font")
    val termsOfServiceFont: String?,
){
    /**
     * Checks the raw color against the default terms color before the design-system lookup.
     */
    fun getTextColor(designSystem: VslPayWallSystem) = (termsOfServiceColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultTermsOfServiceColor)).getTextColorFromSystem(designSystem)
}
