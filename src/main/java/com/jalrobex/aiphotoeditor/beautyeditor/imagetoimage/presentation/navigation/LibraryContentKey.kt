/*
 * Derives a Library destination's content key from its toString() text alone.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object LibraryContentKey : Function1<Destination.Library, Any?> {
    override operator fun invoke(
        value: Destination.Library,
    ): Any? = value.toString()
}
