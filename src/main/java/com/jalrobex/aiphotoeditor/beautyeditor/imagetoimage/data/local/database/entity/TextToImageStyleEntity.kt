/*
 * Maps one style to a Room row in text_to_image_styles; only style_id is required, and the other
 * columns default to null.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are unique by style_id, so storing two styles with the same id collides on the primary key.
 */
@Entity(tableName = "text_to_image_styles")
data class TextToImageStyleEntity(

    @PrimaryKey
    @ColumnInfo(name = "style_id")
    val styleId: String,

    @ColumnInfo(name = "style_name")
    val styleName: String? = null,

    @ColumnInfo(name = "style_event")
    val styleEvent: String? = null,

    @ColumnInfo(name = "image_url")
    val imageUrl: String? = null
)
