/*
 * Holds a continue button's text and two colour strings mapped from JSON by Gson, and turns those
 * colours into values for a paywall design system. Each getter first passes the raw string and a
 * default from VslDefaultStyleConfig through an "if invalid" helper, then resolves the result
 * against designSystem.
 */
package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getObjectColor
import com.velririo.billing.utils.getObjectColorIfInValid
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

import com.google.gson.annotations.SerializedName

@Keep
data class ContinueButton(
    @SerializedName("continue_button_content")
    val continueButtonContent: String?,
    @SerializedName("continue_button_color")
    val continueButtonColor: String?,
    @SerializedName("continue_button_object_color")
    val continueButtonObjectColor: String?,
) {
    /**
     * Declared as Any, so callers must cast to whatever getObjectColor produces.
     */
    fun getObjectColor(designSystem: VslPayWallSystem): Any {
        return (continueButtonObjectColor.getObjectColorIfInValid(VslDefaultStyleConfig.defaultContinueButtonObjectColor)).getObjectColor(designSystem)
    }

    fun getTextColor(designSystem: VslPayWallSystem): String {
        return (continueButtonColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultContinueButtonColor)).getTextColorFromSystem(designSystem)
    }
}
