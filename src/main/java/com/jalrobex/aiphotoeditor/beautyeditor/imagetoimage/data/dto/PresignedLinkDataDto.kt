/*
 * Serializable pair of a URL and a path, both required when decoding.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PresignedLinkDataDto(
    val url: String,
    val path: String
)
