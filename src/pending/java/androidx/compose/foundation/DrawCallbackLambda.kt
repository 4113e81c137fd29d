/*
 * Routes a one-argument drawing or text callback to one of three targets, passing three captured
 * references and a captured long to each in the position that target expects. The primary
 * constructor takes the case number directly. The secondary constructor fixes it at 2 and moves
 * its float array and two references into the capture fields.
 */
package androidx.compose.foundation

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import kotlin.jvm.internal.m0
import kotlin.jvm.internal.n0
import kotlin.jvm.internal.p0_2

/**
 * One-argument callback that forwards its captured values, including a packed long,
 * to the function selected by [caseIndex].
 */
class DrawCallbackLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val packedSize: Long,
    @JvmField val thirdCapture: Any?,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {

    // Paragraph callback; always dispatches to the last case.
    constructor(packedSize: Long, floats: FloatArray, firstRef: n0, secondRef: m0) :
        this(floats, firstRef, packedSize, secondRef, 2)

    /**
     * Any caseIndex other than 0 or 1 takes the last branch. packedSize is passed without a cast
     * in the third slot for cases 0 and 1, but first in the default branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> BorderModifierNode.c(
            firstCapture as Rect,
            secondCapture as p0_2,
            packedSize,
            thirdCapture as ColorFilter,
            p1 as ContentDrawScope,
        )

        1 -> PullToRefreshKt.f(
            firstCapture as FloatProducer,
            secondCapture as State<*>,
            packedSize,
            thirdCapture as Path,
            p1 as DrawScope,
        )

        else -> MultiParagraph.b(
            packedSize,
            firstCapture as FloatArray,
            secondCapture as n0,
            thirdCapture as m0,
            p1 as ParagraphInfo,
        )
    }
}
