/*
 * Holds one weekly billing option read by Gson from snake_case JSON, with every field nullable.
 * Non-null getters give fallbacks for the private id and discount, and the two colour getters each
 * resolve a configured colour through a default and the paywall design system.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import com.google.gson.annotations.SerializedName

@Keep
data class Weekly(
    @SerializedName("weekly_id")
    private val weeklyId: String?,
    @SerializedName("weekly_trial_id")
    val trialId: String?,
    @SerializedName("weekly_title_color")
    val weeklyTitleColor: String?,
    @SerializedName("weekly_title_font")
    val weeklyTitleFont: String?,
    @SerializedName("weekly_subtitle_content")
    val weeklySubtitleContent: String?,
    @SerializedName("weekly_subtitle_color")
    val weeklySubtitleColor: String?,
    @SerializedName("weekly_subtitle_font")
    val weeklySubtitleFont: String?,
    @SerializedName("weekly_discount")
    private val weeklyDiscount: Long?
) {
    /**
     * A missing weekly_discount reads as 0.
     */
    val discount: Long
        get() = weeklyDiscount ?: 0L
    /**
     * Without weekly_id, the literal "weeklyId" is returned.
     */
    val idPackage: String
        get() = weeklyId ?: "weeklyId"

    fun getSubtitleColor(designSystem: VslPayWallSystem): String {
        var textColor: String? = null
        // Without a subtitle colour, null goes straight to getTextColorFromSystem, leaving the
        // choice to that extension.
        if (weeklySubtitleColor != null) {
            textColor = weeklySubtitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultWeekDescColor)
        }
        return textColor.getTextColorFromSystem(designSystem)
    }
    fun getTitleColor(designSystem: VslPayWallSystem): String {
        var textColor: String? = null
        if (weeklyTitleColor != null) {
            // Mirrors getSubtitleColor, using the week title default.
            textColor = weeklyTitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultWeekTitleColor)
        }
        return textColor.getTextColorFromSystem(designSystem)
    }
}
