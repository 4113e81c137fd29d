/*
 * Derives a result destination's content key from its toString text.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object ResultContentKey : (Destination.Result) -> Any {
    override fun invoke(key: Destination.Result): Any {
        return key.toString()
    }
}
