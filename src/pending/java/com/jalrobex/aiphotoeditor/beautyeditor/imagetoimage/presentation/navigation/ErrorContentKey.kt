package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Key comes from defaultContentKey, so equal destinations get the same key.
 */
object ErrorContentKey : Function1<Destination.Error, Any?> {
    override operator fun invoke(
        value: Destination.Error,
    ): Any? = defaultContentKey(value)
}
