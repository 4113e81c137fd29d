package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation

import event.ToastMessage
import event.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import resource.LocalAppState

/**
 * Only ToastMessage events show a toast, using the event's own message and duration.
 */
private class ToastEventCollector<T : Any?>(private val toastController: LocalAppState) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        if (value is ToastMessage) {
            toastController.showToast(value.message, value.duration)
        } else {
            androidx.media3.exoplayer.source.chunk.a.t()
        }
    }
}
