/*
 * Wraps a collector and forwards only values that are also UiEvent instances; any other
 * NavigateToResult value is dropped without notice.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import app.event.NavigateToResult
import app.viewmodel.UiEvent
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventFilter<T : NavigateToResult>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is UiEvent) {
            collector.emit(value)
        }
    }
}
