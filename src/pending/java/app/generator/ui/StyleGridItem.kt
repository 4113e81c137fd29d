/*
 * Renders the style at a grid index as a styleImageCard, marked selected when its styleId equals
 * selectedStyleId.
 */
package app.generator.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageStyle
import app.beauty.components.styleImageCard
import callbacks.LazyItemContent

/**
 * Content of one item in the style grid; styles without an image URL are skipped.
 */
internal class StyleGridItem(
    private val styles: List<TextToImageStyle>,
    private val selectedStyleId: String?,
    private val focusManager: FocusManager,
    private val onStyleSelected: (String) -> Unit
) : LazyItemContent {
    @Composable
    override fun LazyGridItemScope.invoke(index: Int) {
        // index must lie within styles; a larger index throws.
        val style = styles[index]
        // A style with no imageUrl emits no content for that grid item.
        style.imageUrl?.let { url ->
            styleImageCard(
                imageUrl = url,
                isSelected = style.styleId == selectedStyleId,
                onClick = remember(focusManager, style, onStyleSelected) {
                    // remember keeps one StyleClickAction across recompositions and builds a new
                    // one only when focusManager, style or onStyleSelected changes.
                    StyleClickAction(focusManager, style, onStyleSelected)
                },
                styleName = style.styleName
            )
        }
    }
}
