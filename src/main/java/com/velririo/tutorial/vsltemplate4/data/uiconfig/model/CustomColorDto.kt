/*
 * Serializable color entry read from the JSON keys `color_id` and `color_value`, both required.
 */
package com.velririo.tutorial.vsltemplate4.data.uiconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomColorDto(
    @SerialName("color_id")
    val colorId: String,
    @SerialName("color_value")
    val colorValue: String
)
