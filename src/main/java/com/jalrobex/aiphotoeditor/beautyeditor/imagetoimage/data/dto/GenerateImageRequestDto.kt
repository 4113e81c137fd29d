/*
 * Serializable request body carrying a text prompt and an optional source image, which defaults to
 * null.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenerateImageRequestDto(
    val prompt: String,
    @SerialName("source_image")
    val sourceImage: String? = null
)
