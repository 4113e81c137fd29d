/*
 * Converts design sizes into Dp scaled by the screen-width factor that AppTheme computes.
 */
package com.velririo.billing.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalScreenScale = compositionLocalOf { 1f }

/**
 * Usable outside composition, but it reads the last cached scale, which is 1 before AppTheme runs.
 */
fun Number.pxToDp(): Dp {
    return Dp(this.toFloat() * cachedDensityScale)
}
@Composable
fun Number.pxToDpCompose(): Dp {
    val screenScale = LocalScreenScale.current
    return this.toFloat().times(screenScale).dp
}
