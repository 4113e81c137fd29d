/*
 * Generation request: a prompt plus an optional source image path, which is null by default.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class ImageGenerationRequest(
    val prompt: String,
    val sourceImagePath: String? = null
)
