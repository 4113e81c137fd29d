/*
 * Serializable holder for a video category list; it decodes to null when the field is absent.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageToVideoCategories(
    val categories: List<VideoCategory>? = null
)
