/*
 * Turns a download outcome into a toast: a failure sends the failure message with FAILURE severity
 * and a success sends the success message with SUCCESS severity, both through the shared
 * ToastNotifier.
 */
package app.ai.generate

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import download.DownloadFailure
import download.DownloadResult
import download.DownloadSuccess
import kotlinx.coroutines.flow.FlowCollector
import resource.MessageSeverity
import app.event.ToastEvent
import app.event.ToastNotifier

class DownloadResultHandler {
    /**
     * Sends one Unit into the given collector, suspending until the collector has handled it.
     */
    suspend fun emitUnit(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }

    suspend fun onResult(result: DownloadResult) {
        when (result) {
            is DownloadFailure -> {
                ToastNotifier.sendEvent(ToastEvent(R.string.toast_download_fail, MessageSeverity.FAILURE))
            }

            is DownloadSuccess -> {
                ToastNotifier.sendEvent(ToastEvent(R.string.toast_download_success, MessageSeverity.SUCCESS))
            }
        }
    }
}
