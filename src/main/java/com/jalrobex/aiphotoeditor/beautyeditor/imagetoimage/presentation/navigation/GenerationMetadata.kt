/*
 * Hands back the constructor's metadata map for any Generation destination, whichever one is
 * passed.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class GenerationMetadata(private val metadata: Map<String, Any?>) : Function1<Destination.Generation, Map<String, Any?>> {
    override operator fun invoke(value: Destination.Generation): Map<String, Any?> {
        return metadata
    }
}
