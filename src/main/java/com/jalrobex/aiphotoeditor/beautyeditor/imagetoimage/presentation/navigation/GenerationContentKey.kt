/*
 * Derives a Generation destination's content key from its toString() text alone.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object GenerationContentKey : Function1<Destination.Generation, Any?> {
    override operator fun invoke(
        value: Destination.Generation,
    ): Any? = value.toString()
}
