/*
 * Routes each ErrorEvent from a flow to one of three caller-supplied callbacks, unpacking the
 * event's fields into that callback's arguments. Because it implements FlowCollector, an instance
 * can be passed straight to collect.
 */
package app.errorscreen

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData
import kotlinx.coroutines.flow.FlowCollector

class ErrorEventCollector(
    private val onBottomSheetVisibilityChanged: (Boolean) -> Unit,
    private val onRetryGeneration: (GenerationData, Int, Int) -> Unit,
    private val onDismiss: () -> Unit
) : FlowCollector<ErrorEvent> {
    override suspend fun emit(value: ErrorEvent) {
        when (value) {
            is BottomSheetVisibilityChanged -> {
                onBottomSheetVisibilityChanged(value.isVisible)
            }
            is RetryGeneration -> {
                // Arguments go in the order data, current count, required count to match the
                // (GenerationData, Int, Int) signature, and the compiler would not catch the two
                // Int fields being swapped.
                onRetryGeneration(
                    value.data,
                    value.currentAttemptCount,
                    value.requiredAttemptCount
                )
            }
            // Matched by equality rather than by type, so this branch needs no fields from the
            // event.
            ErrorDismissed -> {
                onDismiss()
            }
        }
    }
}
