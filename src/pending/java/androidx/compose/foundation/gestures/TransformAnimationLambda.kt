/*
 * Forwards an incoming float animation scope, together with a stored state and TransformScope, to
 * the rotate handler when kind is 0 and to the zoom handler for any other kind.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.m0

/** Steps a rotate or zoom animation, chosen by [kind]. */
class TransformAnimationLambda(
    val state: m0,
    val scope: TransformScope,
    val kind: Int,
) : Function1<Any, Any> {
    override operator fun invoke(animationScope: Any): Any {
        // Both branches take identical arguments, so kind alone decides which handler runs; only
        // the incoming scope is cast, on each call.
        return when (kind) {
            0 ->
                `TransformableStateKt$animateRotateBy$2`.a(
                    state,
                    scope,
                    animationScope as AnimationScope<Float, AnimationVector1D>,
                )
            else ->
                `TransformableStateKt$animateZoomBy$3`.a(
                    state,
                    scope,
                    animationScope as AnimationScope<Float, AnimationVector1D>,
                )
        }
    }
}
