package ui.compose.lambdas

import androidx.compose.foundation.contextmenu.e_2
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object VerticalDragHandler : PointerInputEventHandler {
  /**
   * detectVerticalDragGestures handles one drag after another and returns only when this
   * pointer-input coroutine is cancelled.
   */
  override suspend fun PointerInputScope.invoke() {
    detectVerticalDragGestures(
      onDragStart = e_2(
        this,
        16,
      ),
      // Each vertical drag is consumed, so it does not reach the scrolling parent.
      onVerticalDrag = { change, _ -> change.consume() },
    )
  }
}
