/*
 * Carries a list of image paths, a mode string, up to three prompts, and optional model,
 * face-keeping and notification values.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class AnimalFusionRequest(
    val imagePaths: List<String>,
    val mode: String,
    val model: String? = null,
    val positivePrompt: String?,
    val positivePrompt2: String? = null,
    val positivePrompt3: String? = null,
    val keepFace: Boolean = false,
    val notificationToken: String? = null,
)
