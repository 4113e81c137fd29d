/*
 * Room table of image styles, each row linked to exactly one category through categoryId.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key requires categoryId to match an existing category, and deleting a category also
 * deletes its styles; the index speeds the lookups that check this link.
 */
@Entity(
    tableName = "image_styles",
    foreignKeys = [
        ForeignKey(
            entity = ImageCategoryEntity::class,
            parentColumns = arrayOf("categoryId"),
            childColumns = arrayOf("categoryId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("categoryId")]
)
/**
 * Apart from the two IDs, every column is a nullable string that defaults to null, including the
 * premium and status values.
 */
data class ImageStyleEntity(

    @PrimaryKey
    val styleId: String,

    val categoryId: String,

    val styleName: String? = null,

    val imageUrl: String? = null,

    val imagePrompt: String? = null,

    val styleMode: String? = null,

    val stylePremium: String? = null,

    val styleEvent: String? = null,

    val styleTag: String? = null,

    val styleStatus: String? = null

)
