package com.velririo.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The paywall design system: the named colors and fonts that the paywall config refers to by name
 * ("primary", "text_primary_light", "background_color1" ...).
 */
@Keep
data class VslPayWallSystem(
    @SerializedName("object_color")
    val objectColor: ObjectColor?,
    @SerializedName("text_color")
    val textColor: TextColor?,
    @SerializedName("background_color")
    val backgroundColor: BackgroundColor?,
    @SerializedName("background_overlay")
    val backgroundOverlay: BackgroundOverlay?,
    @SerializedName("text_font")
    val textFont: TextFont?
)
