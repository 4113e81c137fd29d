/*
 * Presents a NavigateToResult flow as a Flow<UiEvent>: each collect feeds the upstream through a
 * ToastEventFilter, so values that are not UiEvent never reach the collector.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import app.event.NavigateToResult
import app.viewmodel.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToastEventFlow<T : NavigateToResult>(private val upstream: Flow<T>) : Flow<UiEvent> { 
    override suspend fun collect(collector: FlowCollector<UiEvent>) {
        upstream.collect(ToastEventFilter(collector))
    }
}
