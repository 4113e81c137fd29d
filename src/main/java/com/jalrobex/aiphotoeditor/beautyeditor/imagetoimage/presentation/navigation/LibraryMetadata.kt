/*
 * Gives every Library destination the same map supplied at construction, unchanged.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class LibraryMetadata(private val metadata: Map<String, Any?>) : Function1<Destination.Library, Map<String, Any?>> {
    override operator fun invoke(value: Destination.Library): Map<String, Any?> {
        return metadata
    }
}
