/*
 * Routes four different three-capture callbacks through one Function1. invoke casts the three
 * captured values and the invocation argument, passes them in that order to the helper chosen by
 * caseIndex, and returns its result.
 */
package androidx.compose.foundation.text.selection

import android.content.Context

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange

import c0.l0

import kotlin.jvm.functions.Function1

import rh.c0_2

// Shared one-argument lambda with three captured values; caseIndex selects the body.
class j_2(private val first: Any, private val second: Any, private val third: Any, private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each cast throws ClassCastException if the stored value does not match the type the chosen
     * case expects.
     */
    override fun invoke(value: Any?): Any? {
        // Only 0, 1 and 2 are matched; every other caseIndex reaches the branch that takes a
        // TextContextMenuBuilderScope.
        return when (caseIndex) {
            0 -> MultiSelectionLayout.a(first as MultiSelectionLayout, second as l0, third as Selection, value as SelectableInfo)
            // This case uses kotlin.jvm.internal.l0, while case 0 uses the imported c0.l0, so the
            // name here must stay fully qualified.
            1 -> SelectionGesturesKt.c(first as MouseSelectionObserver, second as SelectionAdjustment, third as kotlin.jvm.internal.l0, value as PointerInputChange)
            2 -> TextFieldSelectionManagerKt.g(first as State<*>, second as TextFieldSelectionManager, third as ContextMenuState, value as ContextMenuScope)
            else -> TextFieldSelectionManager_androidKt.i(first as TextFieldSelectionManager, second as c0_2, third as Context, value as TextContextMenuBuilderScope)
        }
    }
}
