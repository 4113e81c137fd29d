/*
 * Serves as a one-argument draw callback that strokes a circle in the given DrawScope's default
 * bounds. The stroke width is 2dp converted at that scope's density, and the paint is the captured
 * Brush when filled is true or a SolidColor built from the packed color otherwise.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import kotlin.jvm.functions.Function1

// Draws a 2dp ring with the brush or a solid color.
class h_2 private constructor(private val caseIndex: Int, private val filled: Boolean, private val color: Long, private val brushOrAction: Any) : Function1<Any?, Any?> {
    /**
     * Always stores case 1, but since the when has only an else branch, every caseIndex reaches
     * the same draw body.
     */
    constructor(filled: Boolean, brush: Brush, color: Long) : this(1, filled, color, brush as Any)

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            else -> (value as DrawScope).drawCircle(
                brush = if (filled) brushOrAction as Brush else SolidColor(Color(color.toULong())),
                style = Stroke(with(value) { Dp(2f).toPx() })
            )
        }
    }
}
