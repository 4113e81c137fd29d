/*
 * Derives a fake-loading destination's content key from its toString text.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object FakeLoadingContentKey : (Destination.FakeLoading) -> Any {
    override fun invoke(key: Destination.FakeLoading): Any {
        return key.toString()
    }
}
