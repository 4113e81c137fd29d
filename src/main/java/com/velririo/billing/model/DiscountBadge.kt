/*
 * Maps a discount badge's content, colour and font from JSON. getColor resolves only the colour,
 * using VslDefaultStyleConfig.defaultDiscountColor as the fallback before applying the design
 * system.
 */
package com.velririo.billing.model

import androidx.annotation.Keep

import com.velririo.billing.utils.VslDefaultStyleConfig
import com.velririo.billing.utils.getTextColorFromSystem
import com.velririo.billing.utils.getTextColorIfInValid

import com.google.gson.annotations.SerializedName

@Keep
data class DiscountBadge(
    @SerializedName("discount_badge_content")
    val discountBadgeContent: String?,
    @SerializedName("discount_badge_color")
    val discountBadgeColor: String?,
    @SerializedName("discount_badge_font")
    val discountBadgeFont: String?,
) {
    /**
     * Content and font stay raw and nullable.
     */
    fun getColor(designSystem: VslPayWallSystem): String {
        return (discountBadgeColor.getTextColorIfInValid(VslDefaultStyleConfig.defaultDiscountColor)).getTextColorFromSystem(designSystem)
    }
}
