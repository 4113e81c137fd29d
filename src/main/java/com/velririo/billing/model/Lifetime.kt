/*
 * Holds the lifetime purchase option parsed by Gson from lifetime_ JSON keys and turns its
 * nullable raw values into display values. Discount and product id get fixed fallbacks, and each
 * color passes a validity check, then a design-system lookup.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid
import com.google.gson.annotations.SerializedName

/**
 * Keep protects the class and field names from shrinking, which Gson's reflection needs.
 */
@Keep
data class Lifetime(
    @SerializedName("lifetime_id") private val lifetimeId: String?,
    @SerializedName("lifetime_trial_id") val trialId: String?,
    @SerializedName("lifetime_title_color") val lifetimeTitleColor: String?,
    @SerializedName("lifetime_title_font") val lifetimeTitleFont: String?,
    @SerializedName("lifetime_subtitle_content") val lifetimeSubtitleContent: String?,
    @SerializedName("lifetime_subtitle_color") val lifetimeSubtitleColor: String?,
    @SerializedName("lifetime_subtitle_font") val lifetimeSubtitleFont: String?,
    @SerializedName("lifetime_discount") private val lifetimeDiscount: Long?
) {
    /**
     * A missing lifetime_discount reads as 0L, so callers never get null.
     */
    val discount get() = lifetimeDiscount ?: 0L

    /**
     * For both colors, a null string skips the check against the lifetime default and reaches
     * getTextColorFromSystem as null.
     */
    fun getSubtitleColor(designSystem: VslPayWallSystem) =
        (if (lifetimeSubtitleColor != null) lifetimeSubtitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultLifeTimeDescColor) else null).getTextColorFromSystem(designSystem)

    fun getTitleColor(designSystem: VslPayWallSystem) =
        (if (lifetimeTitleColor != null) lifetimeTitleColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultLifeTimeTitleColor) else null).getTextColorFromSystem(designSystem)

    /**
     * An absent lifetime_id yields the literal "lifetimeId" instead of null.
     */
    val idPackage get() = lifetimeId ?: "lifetimeId"
}
