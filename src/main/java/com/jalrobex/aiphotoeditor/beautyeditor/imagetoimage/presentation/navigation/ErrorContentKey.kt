/*
 * Uses an Error destination's toString() text as its content key.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object ErrorContentKey : Function1<Destination.Error, Any?> {
    override operator fun invoke(
        value: Destination.Error,
    ): Any? = value.toString()
}
