package app.theme

import androidx.compose.ui.graphics.Color

/** Background of the banner slot under the graph, the splash screen's orange. */
val SplashOrangeBgColor = Color(0xFFFF8A3D)
