/*
 * Routes one incoming argument to one of seven handlers, chosen by the integer kind fixed at
 * construction, and passes the two stored objects before the argument. Kinds 0 to 2 receive a drag
 * delta. Kinds 3 and 4 receive an animation scope over a float or an Offset, kind 5 receives a
 * Throwable, and the remaining case receives a Long. The stored objects and the argument are cast
 * on every call, so a mismatched pairing shows up as ClassCastException at invoke time rather than
 * at construction.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.o0
import kotlin.jvm.internal.p0_2

/** Runs one of several single-argument callbacks, chosen by [kind]. */
class DragDeltaLambda(val kind: Int, val first: Any, val second: Any) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        // Any kind above 5 or below 0 reaches the last branch, which expects first to be an
        // UpdatableAnimationState, second a one-argument callback and the argument a Long.
        return when (kind) {
            0 ->
                `Draggable2DNode$drag$2`.a(
                    first as Drag2DScope,
                    second as Draggable2DNode,
                    p1 as DragEvent.DragDelta,
                )
            1 ->
                `DraggableNode$drag$2`.a(
                    first as DragScope,
                    second as DraggableNode,
                    p1 as DragEvent.DragDelta,
                )
            2 ->
                `ScrollableNode$drag$2$1`.a(
                    first as NestedScrollScope,
                    second as ScrollingLogic,
                    p1 as DragEvent.DragDelta,
                )
            3 ->
                `TransformableStateKt$animateBy$3`.a(
                    first as p0_2,
                    second as TransformScope,
                    p1 as AnimationScope<Float, AnimationVector1D>,
                )
            4 ->
                `TransformableStateKt$animatePanBy$2`.a(
                    first as o0,
                    second as TransformScope,
                    p1 as AnimationScope<Offset, AnimationVector2D>,
                )
            5 ->
                BringIntoViewRequestPriorityQueue.a(
                    first as BringIntoViewRequestPriorityQueue,
                    second as ContentInViewNode.Request,
                    p1 as Throwable,
                )
            else ->
                UpdatableAnimationState.a(
                    first as UpdatableAnimationState,
                    second as Function1<Any, Any>,
                    p1 as Long,
                )
        }
    }
}
