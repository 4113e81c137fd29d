package feature.home.components

import androidx.compose.ui.unit.dp

/**
 * Size of a style card in the category rows and grids.
 */
object CardSizes {
    val itemWidth = 108.dp
    val itemHeight = 144.dp
    val cardCornerRadius = 12.dp
    const val cardAspectRatio = 0.75f
}
