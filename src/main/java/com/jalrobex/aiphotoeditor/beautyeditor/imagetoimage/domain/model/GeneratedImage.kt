/*
 * Holds one generated image with its prompt and creation time.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class GeneratedImage(val id: String, val imageUrl: String, val prompt: String, val createdAt: Long)
