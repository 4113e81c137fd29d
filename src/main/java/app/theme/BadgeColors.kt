package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the "hot" and "trending" badges on style cards.
 */
object BadgeColors {
    val hotGradientStart = Color(0xFFFF5C71)
    val hotGradientEnd = Color(0xFFFF9A3D)
    val hotText = Color(0xFFC0142C)
    val hotBackground = Color(0xFFFFEBEB)
    val trendingGradientStart = Color(0xFF0C3EC1)
    val trendingGradientEnd = Color(0xFF4E54C8)
    val trendingText = Color(0xFF0C3EC1)
    val trendingBackground = Color(0xFFE8EEFD)
}
