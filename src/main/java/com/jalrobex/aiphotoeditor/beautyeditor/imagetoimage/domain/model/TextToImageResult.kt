/*
 * Result of text-to-image generation: the image URL with its width and height.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class TextToImageResult(
    val imageUrl: String,
    val width: Int,
    val height: Int
)
