/*
 * Forwards a pair of incoming values, either two Floats or two Offsets, to one of four handlers
 * chosen by the integer kind, along with a stored state object and a scope. The state field is
 * typed Serializable, so whatever is stored there must implement that interface and must also
 * match the type its branch casts it to.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.internal.m0
import kotlin.jvm.internal.o0

/** Runs one of several two-argument animation callbacks, chosen by [kind]. */
class ScrollAnimationLambda(val state: Serializable, val scope: Any, val kind: Int) : Function2<Any, Any, Any> {
    /**
     * Fixes kind at 3, the anchored-drag branch reached by the else case, and takes the scope
     * before the state.
     */
    constructor(
        scope: AnchoredDragScope,
        state: m0,
    ) : this(state, scope, 3)

    override operator fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 ->
                `ScrollExtensionsKt$animateScrollBy$2`.a(
                    state as m0,
                    scope as ScrollScope,
                    p1 as Float,
                    p2 as Float,
                )
            1 ->
                `ScrollExtensionsKt$animateScrollBy$4`.a(
                    state as o0,
                    scope as Scroll2DScope,
                    p1 as Offset,
                    p2 as Offset,
                )
            2 ->
                `Scrollable2DKt$semanticsScrollBy$2`.a(
                    state as o0,
                    scope as NestedScrollScope,
                    p1 as Offset,
                    p2 as Offset,
                )
            else ->
                f(
                    scope as AnchoredDragScope,
                    state as m0,
                    p1 as Float,
                    p2 as Float,
                )
        }
    }
}
