/*
 * Derives a Language destination's content key from its toString() text alone.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object LanguageContentKey : Function1<Destination.Language, Any?> {
    override operator fun invoke(
        value: Destination.Language,
    ): Any? = value.toString()
}
