/*
 * Passes one incoming value and five stored objects to one of two handlers chosen by the integer
 * kind, casting everything on each call.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import kotlin.jvm.internal.l0
import kotlin.jvm.internal.m0
import kotlin.jvm.internal.p0_2

/** Runs one of several single-argument callbacks, chosen by [kind]. */
class ScrollDispatchLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val kind: Int,
) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        // Kind 0 requires a Float argument. Every other kind reaches the anchored-draggable
        // branch, which passes the argument through uncast and expects first and fifth to be
        // one-argument callbacks and second a no-argument one.
        return when (kind) {
            0 ->
                `MouseWheelScrollingLogic$dispatchMouseWheelScroll$3`.a(
                    first as MouseWheelScrollingLogic,
                    second as p0_2,
                    third as m0,
                    fourth as ScrollingLogic,
                    fifth as l0,
                    p1 as Float,
                )
            else ->
                AnchoredDraggableState.h(
                    first as Function1<Any, Any>,
                    second as (() -> Any),
                    third as AnimationSpec<Any>,
                    fourth as DecayAnimationSpec<Any>,
                    fifth as Function1<Any, Any>,
                    p1,
                )
        }
    }
}
