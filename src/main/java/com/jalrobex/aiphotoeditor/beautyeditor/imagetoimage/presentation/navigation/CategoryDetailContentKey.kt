/*
 * Turns a CategoryDetail destination into a key equal to its toString() text.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object CategoryDetailContentKey : Function1<Destination.CategoryDetail, Any?> {
    override operator fun invoke(
        value: Destination.CategoryDetail,
    ): Any? = value.toString()
}
