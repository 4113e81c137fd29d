package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The two ends of the app's brand gradient (buttons, ad modal, selected cards).
 */
object AdModalComponents {
    val gradientStart = Color(0xFFD158B2)
    val gradientEnd = Color(0xFFFF687C)
}
