/*
 * Routes four no-argument callbacks through one Function0. Each callback captures one object and
 * an int; invoke casts the object and forwards both values to the body chosen by caseIndex.
 */
package androidx.compose.foundation.text.selection

import admodal.AdModalComponents

import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.n0

// Shared no-argument lambda capturing one value and an int; caseIndex selects the body.
class n_2(private val target: Any, private val intArg: Int, private val caseIndex: Int) : Function0<Any?> {
    /**
     * Fixes caseIndex to 1, so objects built this way always run the carousel branch with target
     * cast to Function0.
     */
    constructor(intArg: Int, target: Function0<*>) : this(target as Any, intArg, 1)

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> SelectionAdjustmentKt.a(target as SelectableInfo, intArg)
            1 -> CarouselStateKt.b(intArg, target as Function0<*>)
            2 -> LoremIpsum.a(target as n0, intArg)
            else -> {
                (target as Function1<Any?, Any?>).invoke(AdModalComponents(intArg))
                Unit
            }
        }
    }
}
