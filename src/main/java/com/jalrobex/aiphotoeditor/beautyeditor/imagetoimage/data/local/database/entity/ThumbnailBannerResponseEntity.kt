package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing id decodes as 1, and the JSON key thumbnail_banner fills thumbnailBanner.
 */
@Serializable
data class ThumbnailBannerResponseEntity(
    val id: Int = 1,
    @SerialName("thumbnail_banner")
    val thumbnailBanner: ThumbnailBannerEntity? = null
)
