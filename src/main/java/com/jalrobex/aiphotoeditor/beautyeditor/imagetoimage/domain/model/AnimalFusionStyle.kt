/*
 * Pairs a style's id, name and thumbnail URL with one required prompt and two optional ones.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class AnimalFusionStyle(
    val id: String,
    val name: String,
    val thumbnailUrl: String,
    val positivePrompt: String,
    val positivePrompt2: String? = null,
    val positivePrompt3: String? = null
)
