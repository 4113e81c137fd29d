/*
 * Gives every Language destination the same map supplied at construction, unchanged.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class LanguageMetadata(private val metadata: Map<String, Any?>) : Function1<Destination.Language, Map<String, Any?>> {
    override operator fun invoke(value: Destination.Language): Map<String, Any?> {
        return metadata
    }
}
