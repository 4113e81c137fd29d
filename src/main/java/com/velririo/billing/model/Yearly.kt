/*
 * Holds the yearly plan's paywall settings read from JSON by Gson, with serialized names given by
 * the annotations, and @Keep so the fields survive shrinking. Getters turn absent values into
 * non-null ones, and the colour methods resolve a text colour against a VslPayWallSystem.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

@Keep
data class Yearly(
    @SerializedName("yearly_id") private val yearlyId: String?,
    @SerializedName("yearly_trial_id") val trialId: String?,
    @SerializedName("yearly_title_color") val yearlyTitleColor: String?,
    @SerializedName("yearly_title_font") val yearlyTitleFont: String?,
    @SerializedName("yearly_subtitle_content") val yearlySubtitleContent: String?,
    @SerializedName("yearly_subtitle_color") val yearlySubtitleColor: String?,
    @SerializedName("yearly_subtitle_font") val yearlySubtitleFont: String?,
    @SerializedName("yearly_discount") private val yearlyDiscount: Long?,
    ) {
    /**
     * A missing discount reads as 0 rather than null.
     */
    val discount: Long
        get() = yearlyDiscount ?: 0L
    /**
     * Never null: an absent id yields the literal "yearlyId".
     */
    val idPackage: String
        get() = yearlyId ?: "yearlyId"
    /**
     * A stored colour goes through getTextColorIfInValid with the yearly description default. If
     * the field is absent, null is handed to getTextColorFromSystem, which picks the result for
     * the design system.
     */
    fun getSubtitleColor(designSystem: VslPayWallSystem) : String{
        val normalizeColor = yearlySubtitleColor?.let { it.getTextColorIfInValid(VslDefaultStyleConfig.defaultYearDescColor) }
        return normalizeColor.getTextColorFromSystem(designSystem)
    }

    fun getTitleColor(designSystem: VslPayWallSystem) : String{
        val normalizeColor = yearlyTitleColor?.let { it.getTextColorIfInValid(VslDefaultStyleConfig.defaultYearTitleColor) }
        return normalizeColor.getTextColorFromSystem(designSystem)
    }
}
