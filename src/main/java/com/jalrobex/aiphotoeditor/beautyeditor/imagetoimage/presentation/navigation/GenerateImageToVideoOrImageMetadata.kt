/*
 * Supplies generate-destination metadata by returning the constructor's map for every key; the
 * key's fields are never read.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class GenerateImageToVideoOrImageMetadata(private val metadata: Map<String, Any>) :
    (Destination.GenerateImageToVideoOrImage) -> Map<String, Any> {
    override fun invoke(key: Destination.GenerateImageToVideoOrImage): Map<String, Any> {
        return metadata
    }
}
