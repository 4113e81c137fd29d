/*
 * Derives a generate destination's content key from its toString text, so keys with equal text
 * share one key.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object GenerateImageToVideoOrImageContentKey :
    (Destination.GenerateImageToVideoOrImage) -> Any {
    override fun invoke(key: Destination.GenerateImageToVideoOrImage): Any {
        return key.toString()
    }
}
