/*
 * Throws IllegalStateException naming the value whenever invoked, so it never returns.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

object UnknownScreenFallback : (Any?) -> Nothing {
    override fun invoke(value: Any?): Nothing = error("Unknown screen $value")
}
