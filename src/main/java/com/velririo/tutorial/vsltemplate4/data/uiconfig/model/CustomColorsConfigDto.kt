/*
 * Serializable wrapper for the required `custom_colors` JSON array of color entries.
 */
package com.velririo.tutorial.vsltemplate4.data.uiconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomColorsConfigDto(
    @SerialName("custom_colors")
    val customColors: List<CustomColorDto>
)
