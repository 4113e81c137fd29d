/*
 * Decoded with kotlinx.serialization: snake_case JSON keys map to the properties through
 * @SerialName, and the styles list keeps its own name. A category nests its styles, each with a
 * preview image, a video prompt and an image limit. Premium, event, tag and status arrive as
 * strings, not booleans.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One image-to-video category of the remote catalogue. Every field defaults to null, so missing
 * keys decode as null rather than failing.
 */
@Serializable
data class VideoCategory(
    @SerialName("category_id")
    val categoryId: String? = null,
    @SerialName("category_name")
    val categoryName: String? = null,
    val styles: List<VideoStyle>? = null
)

/**
 * imageLimit is the only numeric field; all the others are strings or null.
 */
@Serializable
data class VideoStyle(
    @SerialName("style_id")
    val styleId: String? = null,
    @SerialName("style_name")
    val styleName: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("video_prompt")
    val videoPrompt: String? = null,
    @SerialName("style_premium")
    val stylePremium: String? = null,
    @SerialName("style_event")
    val styleEvent: String? = null,
    @SerialName("style_tag")
    val styleTag: String? = null,
    @SerialName("style_status")
    val styleStatus: String? = null,
    @SerialName("image_limit")
    val imageLimit: Int? = null,
    @SerialName("style_mode")
    val styleMode: String? = null
)
