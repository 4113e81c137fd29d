/*
 * Derives a Setting destination's content key from its toString() text alone.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation


object SettingContentKey : Function1<Destination.Setting, Any?> {
    override operator fun invoke(
        value: Destination.Setting,
    ): Any? = value.toString()
}
