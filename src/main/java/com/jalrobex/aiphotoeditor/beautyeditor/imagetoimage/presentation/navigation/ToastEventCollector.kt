package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import app.event.ToastEvent
import app.viewmodel.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import resource.LocalAppState

/**
 * Only ToastEvent events show a toast, using the event's own message and severity; other events
 * are left to their own collectors.
 */
private class ToastEventCollector<T : Any?>(private val toastController: LocalAppState) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        if (value is ToastEvent) {
            toastController.showToast(value.message, value.severity)
        }
    }
}
