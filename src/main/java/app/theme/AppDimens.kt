package app.theme

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the app's components.
 */
object AppDimens {
    val spacing = 16.dp
    val buttonHeight = 52.dp
    val fieldHeight = 120.dp
    val styleCardWidth = 100.dp
    val styleCardHeight = 132.dp
}
