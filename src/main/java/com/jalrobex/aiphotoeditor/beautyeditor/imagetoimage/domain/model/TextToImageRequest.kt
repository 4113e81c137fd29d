/*
 * Text-to-image request in which only the positive prompt is required; the companion holds default
 * values: 512 by 512 and a fixed negative prompt.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

data class TextToImageRequest(
    val positivePrompt: String,
    val negativePrompt: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val seed: Int? = null
) {
    companion object {
        const val DEFAULT_NEGATIVE_PROMPT = "blur, low quality, distorted, deformed"
        const val DEFAULT_WIDTH = 512
        const val DEFAULT_HEIGHT = 512
    }
}
