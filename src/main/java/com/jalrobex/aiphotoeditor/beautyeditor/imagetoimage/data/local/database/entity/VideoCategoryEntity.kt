/*
 * Room table of video categories keyed by categoryId, with an optional display name; video style
 * rows reference these ids.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_categories")
data class VideoCategoryEntity(
    @PrimaryKey
    val categoryId: String,
    val categoryName: String? = null
)
