package ui.home

import app.batch.GenerationMode

/**
 * The style picked on Home, kept while the interstitial shown before the gallery runs.
 */
data class StyleSelection(
    val generateType: GenerationMode = GenerationMode.IMAGE_TO_IMAGE,
    val styleId: String? = null,
    val stylePrompt: String? = null,
    val styleMode: String? = null,
    val styleBackgroundUrl: String? = null,
    val imageLimit: Int = 1,
)
