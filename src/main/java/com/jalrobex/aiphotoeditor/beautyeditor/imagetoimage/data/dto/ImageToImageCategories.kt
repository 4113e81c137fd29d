package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.Serializable

/**
 * The remote image-to-image catalogue. A response without a categories field decodes to null
 * rather than failing.
 */
@Serializable
data class ImageToImageCategories(
    val categories: List<ImageCategory>? = null
)
