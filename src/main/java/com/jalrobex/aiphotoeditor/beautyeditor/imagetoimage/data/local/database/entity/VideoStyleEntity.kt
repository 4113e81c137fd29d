/*
 * Room table of video styles, each keyed by styleId and tied to one category row. Deleting that
 * category row also deletes its styles, through the cascading foreign key, and the index on
 * categoryId serves that link.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Bảng video_styles.
 * categoryId liên kết tới video_categories.categoryId.
 */

@Entity(
    tableName = "video_styles",
    foreignKeys = [
        ForeignKey(
            entity = VideoCategoryEntity::class,
            parentColumns = arrayOf("categoryId"),
            childColumns = arrayOf("categoryId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("categoryId")]
)
/**
 * Every field except the two ids is nullable with a null default, so a style row can be built from
 * just styleId and categoryId.
 */
data class VideoStyleEntity(
    @PrimaryKey
    val styleId: String,
    val categoryId: String,

    val styleName: String? = null,
    val imageUrl: String? = null,
    val videoPrompt: String? = null,

    val stylePremium: String? = null,
    val styleEvent: String? = null,
    val styleTag: String? = null,
    val styleStatus: String? = null,
    val imageLimit: Int? = null,
    val styleMode: String? = null
)
