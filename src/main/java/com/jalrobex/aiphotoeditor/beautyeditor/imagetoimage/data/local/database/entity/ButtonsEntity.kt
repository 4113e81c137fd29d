/*
 * Groups three optional thumbnail records, each read from its own snake_case JSON key and stored
 * as columns of whichever Room table embeds it.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.Embedded
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each prefix keeps its embedded ThumbnailUrlEntity columns apart from the other two; a null field
 * is stored as all-null columns.
 */
@Serializable
data class ButtonsEntity(

    @SerialName("image_to_image")
    @Embedded(prefix = "image_to_image_")
    val imageToImage: ThumbnailUrlEntity? = null,

    @SerialName("text_to_image")
    @Embedded(prefix = "text_to_image_")
    val textToImage: ThumbnailUrlEntity? = null,

    @SerialName("image_to_video")
    @Embedded(prefix = "image_to_video_")
    val imageToVideo: ThumbnailUrlEntity? = null
)
