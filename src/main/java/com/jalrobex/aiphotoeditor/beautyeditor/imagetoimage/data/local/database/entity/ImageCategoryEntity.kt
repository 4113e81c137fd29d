package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity

/**
 * categoryId is required; categoryName may be omitted and then stays null.
 */
data class ImageCategoryEntity(

    val categoryId: String,

    val categoryName: String? = null
)
