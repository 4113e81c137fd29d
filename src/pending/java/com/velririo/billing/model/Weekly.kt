package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import kc.b

@Keep
data class Weekly(
    @b("weekly_id")
    private val weeklyId: String?,
    @b("weekly_trial_id")
    val trialId: String?,
    @b("weekly_title_color")
    val weeklyTitleColor: String?,
    @b("weekly_title_font")
    val weeklyTitleFont: String?,
    @b("weekly_subtitle_content")
    val weeklySubtitleContent: String?,
    @b("weekly_subtitle_color")
    val weeklySubtitleColor: String?,
    @b("weekly_subtitle_font")
    val weeklySubtitleFont: String?,
    @b("weekly_discount")
    private val weeklyDiscount: Long?
) {
    /**
     * An absent discount reads as 0.
     */
    val discount: Long
        get() = weeklyDiscount ?: 0L
    /**
     * An absent id falls back to the literal "weeklyId", so callers never get null.
     */
    val idPackage: String
        get() = weeklyId ?: "weeklyId"

    /**
     * A null color skips validation and leaves the choice to getTextColorFromSystem; a set one
     * goes through getTextColorIfInValid with the week description default first.
     */
    fun getSubtitleColor(designSystem: VslPayWallSystem): String {
        var textColor: String? = null
        if (weeklySubtitleColor != null) {
            textColor = getTextColorIfInValid(
                weeklySubtitleColor, VslDefaultStyleConfig.defaultWeekDescColor
            )
        }
        return getTextColorFromSystem(
            textColor, designSystem
        )
    }
    /**
     * Same flow as the subtitle, using the week title default.
     */
    fun getTitleColor(designSystem: VslPayWallSystem): String {
        var textColor: String? = null
        if (weeklyTitleColor != null) {
            textColor = getTextColorIfInValid(
                weeklyTitleColor, VslDefaultStyleConfig.defaultWeekTitleColor
            )
        }
        return getTextColorFromSystem(textColor, designSystem)
    }
}
