/*
 * Bundles the text, background and button styling plus two integer icon values that a screen reads
 * together as one value.
 */
package com.velririo.billing.model

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.velririo.billing.style.AppColors

/**
 * The default gradient runs from Offset.Zero to Offset.Infinite, so Compose stretches it
 * diagonally across whatever area it fills.
 */
@Keep
data class VslStyleConfig(
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val backgroundColor: Color,
    val buttonGradient: Brush = Brush.linearGradient(
        colors = listOf(
            AppColors.Tools.buttonGradientStart,
            AppColors.Tools.buttonGradientEnd
        ),
        start = Offset.Zero,
        end = Offset.Infinite
    ),
    val iconPremium: Int,
    val iconSetting: Int
)
