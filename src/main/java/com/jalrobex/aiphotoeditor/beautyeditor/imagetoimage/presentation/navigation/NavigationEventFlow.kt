/*
 * On each collect, runs the upstream flow through a NavigationEventFilter, so the downstream
 * collector receives only values that are UiEvent.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import app.event.NavigateToResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventFlow<T : NavigateToResult>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(NavigationEventFilter(collector))
    }
}
