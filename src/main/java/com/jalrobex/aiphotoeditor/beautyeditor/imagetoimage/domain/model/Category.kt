/*
 * Groups styles under a titled category, with image-to-image generation as the default mode.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Immutable
import app.batch.GenerationMode

@Immutable
data class Category(
    val id: String,
    val title: String,
    val categoryType: GenerationMode = GenerationMode.IMAGE_TO_IMAGE,
    val items: List<CategoryStyle>
)
