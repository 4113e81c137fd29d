package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One image-to-image style of the remote catalogue. Every field defaults to null, so missing keys
 * decode as null rather than failing.
 */
@Serializable
data class ImageStyle(
    @SerialName("style_id")
    val styleId: String? = null,
    @SerialName("style_name")
    val styleName: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("image_prompt")
    val imagePrompt: String? = null,
    @SerialName("style_mode")
    val styleMode: String? = null,
    @SerialName("style_premium")
    val stylePremium: String? = null,
    @SerialName("style_event")
    val styleEvent: String? = null,
    @SerialName("style_tag")
    val styleTag: String? = null,
    @SerialName("style_status")
    val styleStatus: String? = null
)
