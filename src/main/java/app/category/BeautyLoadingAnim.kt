/*
 * Shows an indeterminate circular spinner, since no progress value is given, tinted with palette
 * colour 1.
 */
package app.category

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

/**
 * The app's loading spinner.
 */
@Composable
fun BeautyLoadingAnim(modifier: Modifier = Modifier) {
    // The caller's modifier alone sets size and placement.
    CircularProgressIndicator(modifier = modifier, color = ColorPalette.paletteColor1)
}
