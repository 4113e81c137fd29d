/*
 * Lets a UiEvent collector accept NavigateToResult values: each one is cast with as?, and the cast
 * value is emitted only when it is a UiEvent, otherwise nothing is emitted.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import app.event.NavigateToResult
import app.viewmodel.UiEvent
import kotlinx.coroutines.flow.FlowCollector

class ToastEventFilter<T : NavigateToResult>(private val collector: FlowCollector<UiEvent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only UI events are passed on downstream
        val uiEvent = value as? UiEvent
        if (uiEvent != null) {
            collector.emit(uiEvent)
        }
    }
}
