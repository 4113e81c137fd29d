package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each JSON key may be absent; its default null is used then, so decoding does not fail.
 */
@Serializable
data class ButtonsEntity(

    @SerialName("image_to_image")
    val imageToImage: ThumbnailUrlEntity? = null,

    @SerialName("text_to_image")
    val textToImage: ThumbnailUrlEntity? = null,

    @SerialName("image_to_video")
    val imageToVideo: ThumbnailUrlEntity? = null
)
