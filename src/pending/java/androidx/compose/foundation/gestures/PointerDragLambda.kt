/*
 * Forwards two incoming values and three stored objects to one of two handlers chosen by the
 * integer kind. Kind 0 takes a pointer change with an Offset, and every other kind takes two
 * Floats.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.m0
import kotlin.jvm.internal.o0

/** Runs one of several two-argument callbacks, chosen by [kind]. */
class PointerDragLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : Function2<Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any): Any {
        // Both arguments and all three stored objects are cast on each call, so a kind whose
        // stored objects do not match its branch throws ClassCastException only when invoked.
        return when (kind) {
            0 ->
                `DragGestureNode$initializePointerInputNode$1`.c(
                    first as DragGestureNode,
                    second as o0,
                    third as VelocityTracker,
                    p1 as PointerInputChange,
                    p2 as Offset,
                )
            else ->
                `ScrollableKt$semanticsScrollBy$2`.a(
                    first as m0,
                    second as ScrollingLogic,
                    third as NestedScrollScope,
                    p1 as Float,
                    p2 as Float,
                )
        }
    }
}
