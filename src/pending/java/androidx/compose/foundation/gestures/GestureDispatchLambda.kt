/*
 * Holds four objects and forwards a single incoming value, together with them, to one of three
 * handlers chosen by the integer kind. Kind 0 expects a Float, while the other two expect an
 * animation scope over floats, and all casts happen on each call.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import callback.ScrollScopeCallback
import kotlin.jvm.internal.m0

/** Runs one of several single-argument callbacks, chosen by [kind]. */
class GestureDispatchLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int,
) : Function1<Any, Any> {
    /**
     * Fixes kind at 2 and takes the callback after the scroll scope, then swaps the two into third
     * and fourth so the fields match the primary constructor's order.
     */
    constructor(
        first: m0,
        second: MouseWheelScrollingLogic,
        fourth: NestedScrollScope,
        third: Function1<Any, Any>,
    ) : this(first, second, third, fourth, 2)

    override operator fun invoke(p1: Any): Any {
        // Every kind other than 0 or 1 uses the last branch, which passes fourth before third and
        // so mirrors the parameter order of the secondary constructor.
        return when (kind) {
            0 ->
                `ContentInViewNode$launchAnimation$2$1`.b(
                    first as ContentInViewNode,
                    second as UpdatableAnimationState,
                    third as ScrollScopeCallback,
                    fourth as NestedScrollScope,
                    p1 as Float,
                )
            1 ->
                `DefaultFlingBehavior$performFling$2`.a(
                    first as m0,
                    second as ScrollScope,
                    third as m0,
                    fourth as DefaultFlingBehavior,
                    p1 as AnimationScope<Float, AnimationVector1D>,
                )
            else ->
                MouseWheelScrollingLogic.a(
                    first as m0,
                    second as MouseWheelScrollingLogic,
                    fourth as NestedScrollScope,
                    third as Function1<Any, Any>,
                    p1 as AnimationScope<Float, AnimationVector1D>,
                )
        }
    }
}
