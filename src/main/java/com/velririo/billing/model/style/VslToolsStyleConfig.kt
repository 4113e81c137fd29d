/*
 * Holds a tools screen style as plain Int values and converts it into the Compose-based
 * VslStyleConfig used for rendering.
 */
package com.velririo.billing.model.style

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.velririo.billing.model.VslStyleConfig

@Keep
data class VslToolsStyleConfig(
    val fontFamily: VslFontStyle,

    val primaryTextColor: Int,
    val secondaryTextColor: Int,

    val backgroundColor: Int,

    val gradientStartColor: Int,
    val gradientEndColor: Int,

    val iconPremium: Int,
    val iconSetting: Int
) {
    /**
     * Each Int is wrapped as a Compose Color, read as packed ARGB. The two gradient colours form a
     * linear brush from Offset.Zero to Offset.Infinite, a top-left to bottom-right diagonal across
     * the whole drawn area. The icon values are passed through unchanged.
     */
    fun toStyleConfigMap(): VslStyleConfig{
        return VslStyleConfig(
            primaryTextColor = Color(primaryTextColor),
            secondaryTextColor = Color(secondaryTextColor),
            backgroundColor = Color(backgroundColor),
            buttonGradient = Brush.linearGradient(
                colors = listOf(Color(gradientStartColor), Color(gradientEndColor)),
                start = Offset.Zero,
                end = Offset.Infinite,
            ),
            iconPremium = iconPremium,
            iconSetting = iconSetting
        )
    }
}
