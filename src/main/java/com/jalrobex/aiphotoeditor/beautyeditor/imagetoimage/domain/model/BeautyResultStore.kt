/*
 * Supplies composables with one ResultStore that survives recomposition and activity recreation.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberResultStore(): ResultStore {
    return rememberSaveable(saver = ResultStore.saver) {
        // Built only when no saved copy can be restored.
        ResultStore()
    }
}
