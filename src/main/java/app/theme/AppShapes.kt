/*
 * Corner radii in dp, read directly by composables. For example, the daily-limit sheet rounds its
 * top corners with sheetCorner.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * Corner radii of the app's surfaces.
 */
object AppShapes {
    val cornerRadius = 12.dp
    val buttonCornerRadius = 12.dp
    val fieldCornerRadius = 12.dp
    val cardCornerRadius = 12.dp
    val uploadCornerRadius = 16.dp
    val imageCornerRadius = 8.dp
    val imageCorner = 16.dp
    val sheetCorner = 24.dp
    val barCorner = 100.dp
}
