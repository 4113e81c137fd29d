/*
 * Decodes one generated-image result. None of the fields has a default, so a missing key makes
 * decoding fail.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenerateImageResponseDto(
    val id: String,
    @SerialName("image_url")
    val imageUrl: String,
    val prompt: String,
    @SerialName("created_at")
    val createdAt: Long
)
