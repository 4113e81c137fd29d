package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.m0

/** Forwards a drag change to the horizontal or vertical drag handler, chosen by [kind]. */
class DragDirectionLambda(
    val state: m0,
    val kind: Int,
) : Function2<Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any): Any {
        val change = p1 as PointerInputChange
        val floatValue = p2 as Float
        // Kind 0 selects horizontal. Every other value, not only 1, goes to the vertical handler.
        return when (kind) {
            0 -> `DragGestureDetectorKt$detectHorizontalDragGestures$5`.a(state, change, floatValue)
            else -> `DragGestureDetectorKt$detectVerticalDragGestures$5`.a(state, change, floatValue)
        }
    }
}
