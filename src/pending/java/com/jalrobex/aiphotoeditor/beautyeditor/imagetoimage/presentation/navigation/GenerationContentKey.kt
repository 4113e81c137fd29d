package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Key comes from defaultContentKey, so equal destinations get the same key.
 */
object GenerationContentKey : Function1<Destination.Generation, Any?> {
    override operator fun invoke(
        value: Destination.Generation,
    ): Any? = defaultContentKey(value)
}
