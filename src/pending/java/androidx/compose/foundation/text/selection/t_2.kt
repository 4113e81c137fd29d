/*
 * Routes two two-argument callbacks through one Function2. invoke casts the captured owner and
 * both arguments, then forwards them to the helper for caseIndex and returns its result.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.o0

// Shared two-argument lambda; caseIndex selects which captured body runs.
class t_2(private val owner: Any, private val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, value2: Any?): Any? {
        // Only 0 is tested; every other caseIndex runs the SelectionRegistrarImpl branch with two
        // Selectable arguments.
        return when (caseIndex) {
            0 -> `SelectionGesturesKt$touchSelectionSubsequentPress$downResolution$1`.a(owner as o0, value as PointerInputChange, value2 as Offset)
            else -> SelectionRegistrarImpl.a(owner as LayoutCoordinates, value as Selectable, value2 as Selectable)
        }
    }
}
