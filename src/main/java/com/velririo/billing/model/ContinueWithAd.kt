/*
 * Carries Gson-mapped settings for continuing with an ad. Only the colour is processed here; the
 * enable flag and the font are used as stored and are null when the JSON omits them.
 */
package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

import com.google.gson.annotations.SerializedName

@Keep
data class ContinueWithAd(
    @SerializedName("enable_continue_with_ad")
    val enableContinueWithAd: Boolean?,
    @SerializedName("continue_with_ad_color")
    val continueWithAdColor: String?,
    @SerializedName("continue_with_ad_font")
    val continueWithAdFont: String?,
) {
    fun getTextColor(designSystem: VslPayWallSystem): String {
        return (continueWithAdColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultContinueWithAdColor)).getTextColorFromSystem(designSystem)
    }
}
