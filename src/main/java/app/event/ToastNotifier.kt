package app.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide event bus: view models post toasts and screen events, screens collect them. Events
 * sent while nobody collects are dropped.
 */
object ToastNotifier {
    private val _events = MutableSharedFlow<NavigateToResult>(extraBufferCapacity = 16)

    val events: SharedFlow<NavigateToResult> = _events.asSharedFlow()

    suspend fun sendEvent(event: NavigateToResult) {
        _events.emit(event)
    }
}
