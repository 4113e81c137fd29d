/*
 * Gives every Result destination the same map supplied at construction, unchanged.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class ResultMetadata(private val metadata: Map<String, Any?>) : Function1<Destination.Result, Map<String, Any?>> {
    override operator fun invoke(value: Destination.Result): Map<String, Any?> {
        return metadata
    }
}
