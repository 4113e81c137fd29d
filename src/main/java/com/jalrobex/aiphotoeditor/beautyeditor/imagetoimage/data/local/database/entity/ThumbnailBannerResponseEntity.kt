/*
 * Stores the JSON thumbnail_banner response as one Room row, with the banner's fields embedded as
 * columns of thumbnail_banner.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Instances built without an id all share key 1, so they target the same row.
 */
@Serializable
@Entity(tableName = "thumbnail_banner")
data class ThumbnailBannerResponseEntity(
    @PrimaryKey
    val id: Int = 1,
    @SerialName("thumbnail_banner")
    @Embedded
    val thumbnailBanner: ThumbnailBannerEntity? = null
)
