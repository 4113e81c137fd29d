/*
 * Supplies fake-loading metadata: the map given at construction is returned for every key,
 * whatever the key holds.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

class FakeLoadingMetadata(private val metadata: Map<String, Any>) :
    (Destination.FakeLoading) -> Map<String, Any> {
    override fun invoke(key: Destination.FakeLoading): Map<String, Any> {
        return metadata
    }
}
