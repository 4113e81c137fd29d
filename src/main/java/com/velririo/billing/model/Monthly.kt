/*
 * Holds the monthly purchase option parsed by Gson from monthly_ JSON keys, mirroring the lifetime
 * model. Discount and id fall back to fixed values, and colors are checked against month defaults
 * and then resolved through the given VslPayWallSystem.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import com.google.gson.annotations.SerializedName

@Keep
data class Monthly(
    @SerializedName("monthly_id") private val monthlyId: String?,
    @SerializedName("monthly_trial_id") val trialId: String?,
    @SerializedName("monthly_title_color") val monthlyTitleColor: String?,
    @SerializedName("monthly_title_font") val monthlyTitleFont: String?,
    @SerializedName("monthly_subtitle_content") val monthlySubtitleContent: String?,
    @SerializedName("monthly_subtitle_color") val monthlySubtitleColor: String?,
    @SerializedName("monthly_subtitle_font") val monthlySubtitleFont: String?,
    @SerializedName("monthly_discount") private val monthlyDiscount: Long?
) {
    /**
     * Absent monthly_discount becomes 0L.
     */
    val discount get() = monthlyDiscount ?: 0L

    /**
     * A present color is checked against defaultMonthDescColor before the system lookup, while a
     * null one reaches getTextColorFromSystem as null.
     */
    fun getSubtitleColor(designSystem: VslPayWallSystem) =
        (if (monthlySubtitleColor != null) monthlySubtitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultMonthDescColor) else null).getTextColorFromSystem(designSystem)

    /**
     * Same pattern with defaultMonthTitleColor.
     */
    fun getTitleColor(designSystem: VslPayWallSystem) =
        (if (monthlyTitleColor != null) monthlyTitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultMonthTitleColor) else null).getTextColorFromSystem(designSystem)
    /**
     * Falls back to the literal "monthlyId".
     */
    val idPackage get() = monthlyId ?: "monthlyId"
}
