package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Stops of the three-colour diagonal gradient.
 */
object GradientColors {
    val start = Color(0xFFD158B2)
    val middle = Color(0xFFFF5C71)
    val end = Color(0xFFFFB36B)
}
