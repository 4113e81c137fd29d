/*
 * Routes five different one-capture callbacks through one Function1. invoke casts the captured
 * receiver and its argument to the types the chosen helper expects, then returns that helper's
 * result unchanged.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

import java.util.ArrayList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.l0

// Shared one-argument lambda; caseIndex selects which captured body runs.
class d0_2(private val receiver: Any, private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * If the receiver or the argument has the wrong type for the chosen case, the cast throws
     * ClassCastException before any helper runs.
     */
    override fun invoke(value: Any?): Any? {
        // Cases 0 to 3 are tested explicitly; any other value, including negatives, falls to the
        // last branch.
        return when (caseIndex) {
            0 -> `SimpleLayoutKt$SimpleLayout$1$1`.a(receiver as ArrayList<*>, value as Placeable.PlacementScope)
            1 -> SelectionContainerKt.f(receiver as MutableState<*>, value as Selection)
            2 -> SelectionGesturesKt.a(receiver as MouseSelectionObserver, value as PointerInputChange)
            3 -> SelectionLayoutKt.a(receiver as l0, value as SelectableInfo)
            else -> TextFieldSelectionManager.b(receiver as TextFieldSelectionManager, value as LayoutCoordinates)
        }
    }
}
