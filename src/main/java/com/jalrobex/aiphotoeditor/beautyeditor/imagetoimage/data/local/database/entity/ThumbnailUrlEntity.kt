package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chỉ lấy thumbnail_url
 *
 * Ví dụ JSON:
 * { "thumbnail_url": "https://..." }
 */
@Serializable
data class ThumbnailUrlEntity(
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null
)
