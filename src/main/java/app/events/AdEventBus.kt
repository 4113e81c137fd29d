package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide stream of rewarded-ad outcomes; view models filter it for the outcome they act on.
 */
object AdEventBus {
    private val _events = MutableSharedFlow<AdEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<AdEvent> = _events.asSharedFlow()

    fun post(event: AdEvent) {
        _events.tryEmit(event)
    }
}
