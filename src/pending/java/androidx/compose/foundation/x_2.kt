/*
 * Wraps one of seven single-argument callbacks in a function object. target is bound at
 * construction, the call argument arrives as p, and kind decides which helper receives both after
 * casting.
 */
package androidx.compose.foundation

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.runtime.DisposableEffectScope

class x_2(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Kinds 0 to 5 each name one helper. Every other value, negative ones included, reaches
        // the ScrollState branch with p cast to Float.
        return when (kind) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(target as ClickableNode, p as Offset)
            1 -> MarqueeModifierNode.b(target as ContentDrawScope, p as DrawScope)
            2 -> MarqueeModifierNode.a(target as Placeable, p as Placeable.PlacementScope)
            3 -> BasicTooltipKt.a(target as BasicTooltipState, p as DisposableEffectScope)
            4 -> BorderModifierNode.b(target as BorderModifierNode, p as CacheDrawScope)
            5 -> ClickableKt.a(target as kotlin.jvm.internal.l0, p as TraversableNode)
            else -> ScrollState.e(target as ScrollState, p as Float)
        }
    }
}
