/*
 * Gives every Error destination the metadata map passed in at construction, unchanged.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class ErrorMetadata(private val metadata: Map<String, Any?>) : Function1<Destination.Error, Map<String, Any?>> {
    override operator fun invoke(value: Destination.Error): Map<String, Any?> {
        return metadata
    }
}
