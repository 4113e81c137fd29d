/*
 * Tap callback that clears the current focus through focusManager. The tap offset is ignored, and
 * every index value leads to the same clearFocus call.
 */
package app.welvevan

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class ClearFocusAction(private val focusManager: FocusManager, private val index: Int) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        when (index) {
            0 -> {
                focusManager.clearFocus()
            }
            else -> {
                focusManager.clearFocus()
            }
        }
    }
}
