package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The remote text-to-image style list. Every field defaults to null, so missing keys decode as
 * null rather than failing.
 */
@Serializable
data class TextToImageStylesResponse(
    val styles: List<TextToImageStyleDto>? = null
)

@Serializable
data class TextToImageStyleDto(
    @SerialName("style_id")
    val styleId: String? = null,
    @SerialName("style_name")
    val styleName: String? = null,
    @SerialName("style_event")
    val styleEvent: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null
)
