/*
 * Renders a navigation entry either edge to edge or inset below the status bar, depending on a
 * metadata flag.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.decorators

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry

// Entries not marked fullscreen are padded below the status bar.
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun renderEntry(entry: NavEntry<*>) {
    // A missing entry, a null value or a non-Boolean value all yield null, which takes the padded
    // branch just like false.
    val isFullscreen = entry.metadata["FULLSCREEN_KEY"] as? Boolean
    if (isFullscreen == true) {
        entry.Content()
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        ) {
            entry.Content()
        }
    }
}
