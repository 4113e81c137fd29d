/*
 * Wraps each navigation entry in renderEntry, adding status-bar padding unless its metadata marks
 * it fullscreen.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.decorators

import androidx.navigation3.runtime.NavEntryDecorator

class SafePaddingDecorator<T : Any> : NavEntryDecorator<T>(
    decorate = { renderEntry(it) },
)
