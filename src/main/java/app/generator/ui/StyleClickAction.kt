/*
 * Click handler for one style card that moves focus off any focused element and then reports the
 * style's id, skipping the callback when styleId is null.
 */
package app.generator.ui

import androidx.compose.ui.focus.FocusManager
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageStyle

internal class StyleClickAction(
    private val focusManager: FocusManager,
    private val style: TextToImageStyle,
    private val onStyleSelected: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        style.styleId?.let { onStyleSelected(it) }
    }
}
