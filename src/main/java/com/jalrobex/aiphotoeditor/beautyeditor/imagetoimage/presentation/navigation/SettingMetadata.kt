/*
 * Gives every Setting destination the same map supplied at construction, unchanged.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class SettingMetadata(private val metadata: Map<String, Any?>) : Function1<Destination.Setting, Map<String, Any?>> {
    override operator fun invoke(value: Destination.Setting): Map<String, Any?> {
        return metadata
    }
}
