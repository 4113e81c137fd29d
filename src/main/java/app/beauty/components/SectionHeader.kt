/*
 * Shows a title in the sheet typography's semibold large body style and title color, matching the
 * title in the prompt field's header row.
 */
package app.beauty.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import app.theme.ColorPalette

@Composable
fun SectionHeader(title: String, modifier: Modifier) {
    val typography = AppTheme.SheetTypography

    Text(
        text = title,
        modifier = modifier,
        color = ColorPalette.paletteColor20,
        style = typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
    )
}
