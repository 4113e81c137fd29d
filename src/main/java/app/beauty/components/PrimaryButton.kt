/*
 * Draws a full-width, fixed-height action button whose face is a gradient painted by the modifier
 * behind a transparent Material container, with one centered label. Passing loading both blocks
 * clicks and swaps the label for a fixed loading text, so callers need not change enabled
 * themselves.
 */
package app.beauty.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.ColorPalette

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean = false,
) {
    // The same radius feeds both the button shape and the gradient's shape, so the gradient stays
    // inside the rounded outline.
    val cornerRadius = AppShapes.buttonCornerRadius
    val brush = ColorPalette.gradientBrush1

    // While disabled or loading, the button paints the disabled container color over the gradient
    // within the same shape.
    Button(
        onClick = onClick,
        enabled = enabled && !loading,
        shape = RoundedCornerShape(cornerRadius),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.buttonHeight)
            .background(
                brush = brush,
                shape = RoundedCornerShape(cornerRadius)
            ),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContainerColor = ColorPalette.paletteColor21,
            disabledContentColor = ColorPalette.paletteColor22
        )
    ){
        // The label color is set here directly, so the transparent content colors above do not
        // hide it.
        Text(
            text = if (loading) "Loading..." else text,
            color = ColorPalette.buttonTextColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyLarge,
        )
    }
}
