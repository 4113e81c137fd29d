/*
 * Supplies text-to-image metadata: every key gets the map passed at construction.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class TextToImageMetadata(private val metadata: Map<String, Any>) :
    (Destination.TextToImage) -> Map<String, Any> {
    override fun invoke(key: Destination.TextToImage): Map<String, Any> {
        return metadata
    }
}
