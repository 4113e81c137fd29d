/*
 * Room table of image categories keyed by categoryId, the parent row that image styles point to.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "image_categories")
data class ImageCategoryEntity(

    @PrimaryKey
    val categoryId: String,

    val categoryName: String? = null
)
