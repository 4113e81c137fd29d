/*
 * Decodes a category of image styles, mapping its snake_case category keys.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error and callers must handle the
 * nulls.
 */
@Serializable
data class ImageCategory(
    @SerialName("category_id")
    val categoryId: String? = null,
    @SerialName("category_name")
    val categoryName: String? = null,
    val styles: List<ImageStyle>? = null
)
