/*
 * Returns the map given at construction for any CategoryDetail destination, whatever that
 * destination holds.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class CategoryDetailMetadata(private val metadata: Map<String, Any?>) : Function1<Destination.CategoryDetail, Map<String, Any?>> {
    override operator fun invoke(value: Destination.CategoryDetail): Map<String, Any?> {
        return metadata
    }
}
