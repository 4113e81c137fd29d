/*
 * Pointer input handler that waits for taps and clears focus on each one through ClearFocusAction.
 * That action receives 0 for index 0 and 1 for every other index.
 */
package app.welvevan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapClearFocusHandler(private val focusManager: FocusManager, private val index: Int) : PointerInputEventHandler {
    /**
     * detectTapGestures keeps listening for as long as this pointer input block stays active.
     */
    override suspend fun PointerInputScope.invoke() {
        when (index) {
            0 ->
                detectTapGestures(onTap = ClearFocusAction(focusManager, 0))
            else -> detectTapGestures(onTap = ClearFocusAction(focusManager, 1))
        }
    }
}
