package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Key comes from defaultContentKey, so equal destinations get the same key.
 */
object LibraryContentKey : Function1<Destination.Library, Any?> {
    override operator fun invoke(
        value: Destination.Library,
    ): Any? = defaultContentKey(value)
}
