package ui.compose.lambdas

import androidx.compose.animation.core.b
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier

/**
 * The body of a composed Modifier (kind 0): makes the passed Modifier clickable with no
 * indication, taking at most one click per 500 ms. (Kinds 1 to 3 drew a ConfirmButton that
 * exists nowhere in the tree; they are dropped.)
 */
internal class ComposeLambda(
    private val callback: () -> Unit,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // p2 must be a Composer and p3 an Int of change flags, or these casts throw
        // ClassCastException.
        val composer = p2 as Composer
        val changed = p3 as Int
        return when (kind) {
            else -> {
                // For kind 0, p1 must be a Modifier, and the clickable Modifier is returned.
                val modifier = p1 as Modifier
                composer.startReplaceGroup(-461621392)
                // Remembered slots are read back in the order they were first stored, so
                // reordering these three reads mixes up their values.
                var lastClick = composer.rememberedValue()
                if (lastClick === Composer.Empty) {
                    lastClick = mutableLongStateOf(0L)
                    composer.updateRememberedValue(lastClick)
                }
                val lastClickState = lastClick as MutableLongState
                var interactionSource = composer.rememberedValue()
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                // The click handler is rebuilt when the 500 ms interval or the callback changes
                val invalid = composer.changed(500L) or composer.changed(callback)
                var onClick = composer.rememberedValue()
                // Empty means first composition, when nothing has been remembered yet.
                if (invalid || onClick === Composer.Empty) {
                    onClick = b(18, callback, lastClickState)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableModifier: Modifier = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = onClick as () -> Unit,
                )
                // Closes the replace group started above, so the composer's group nesting stays
                // balanced.
                composer.endReplaceGroup()
                clickableModifier
            }
        }
    }
}
