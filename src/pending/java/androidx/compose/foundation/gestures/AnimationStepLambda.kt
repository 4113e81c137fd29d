/*
 * Adapts a one-argument call into one of three step functions, each of which receives the stored
 * float, two stored objects and the incoming argument. The integer kind fixes the target at
 * construction. Invoke casts the stored objects and the argument to the types that target expects,
 * so a kind paired with mismatched objects fails with ClassCastException only when it is invoked.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.b
import androidx.compose.foundation.text.a
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.m0

/** Runs one of several single-argument callbacks that share a float value, chosen by [kind]. */
class AnimationStepLambda(
    val delta: Float,
    val first: Any,
    val second: Any?,
    val kind: Int,
) : Function1<Any, Any> {
    /**
     * Fixes kind at 0, the only branch that reads second as a callback and the argument as a Long,
     * and takes the state object before the float.
     */
    constructor(
        first: UpdatableAnimationState,
        delta: Float,
        second: Function1<Any, Any>,
    ) : this(delta, first, second, 0)

    override operator fun invoke(p1: Any): Any {
        // Kinds 0 and 1 are matched exactly; every other value, including negative ones, reaches
        // the drawing branch, whose ColorFilter may be null.
        return when (kind) {
            0 ->
                UpdatableAnimationState.b(
                    first as UpdatableAnimationState,
                    delta,
                    second as Function1<Any, Any>,
                    p1 as Long,
                )
            1 ->
                b(
                    delta,
                    first as m0,
                    second as LazyLayoutScrollScope,
                    p1 as AnimationScope<Float, AnimationVector1D>,
                )
            else ->
                a(
                    delta,
                    first as ImageBitmap,
                    second as ColorFilter?,
                    p1 as ContentDrawScope,
                )
        }
    }
}
