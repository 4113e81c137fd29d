package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import androidx.navigation3.runtime.defaultContentKey

/**
 * Uses the library's default content key for each destination rather than a custom one.
 */
object FakeLoadingContentKey : (Destination.FakeLoading) -> Any {
    override fun invoke(key: Destination.FakeLoading): Any {
        return defaultContentKey(key)
    }
}
