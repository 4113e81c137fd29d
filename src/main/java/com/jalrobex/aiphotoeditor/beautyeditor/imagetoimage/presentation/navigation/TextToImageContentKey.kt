/*
 * Derives a text-to-image destination's content key from its toString text.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object TextToImageContentKey : (Destination.TextToImage) -> Any {
    override fun invoke(key: Destination.TextToImage): Any {
        return key.toString()
    }
}
