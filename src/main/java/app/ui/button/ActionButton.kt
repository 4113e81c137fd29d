/*
 * Draws a full-width rounded bar with a title on the left and a gradient chip on the right that
 * shows subTitle. Only the chip is clickable and calls onClick. Tapping the rest of the bar does
 * nothing.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * subTitleColor defaults to containerColor, so unless it is passed, the chip text uses the same
 * colour as the bar's background.
 */
@Composable
fun ActionButton(
    title: String, subTitle: String, onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = ColorPalette.paletteColor19,
    subTitleColor: Color = containerColor
) {

    // The caller's modifier comes first, so any padding it adds lies outside the rounded
    // background. Clip comes before background so the fill gets rounded corners, and padding comes
    // after it so the inset stays inside the coloured area.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(containerColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes only the width the chip leaves, so a long title wraps instead of pushing
        // the chip out; end padding keeps a 12 dp gap to the chip.
        Text(
            title,
            modifier = Modifier.weight(1f, fill = false).padding(end = 12.dp),
            color = ColorPalette.paletteColor20,
            style = AppTheme.SheetTypography.labelLarge.copy(fontWeight = FontWeight.Normal)
        )
        // Clip comes before background and clickable, so both the gradient and the touch ripple
        // stay within the rounded corners.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(8.dp))
                .background(brush = ColorPalette.gradientBrush1)
                .clickable(
                    onClick = onClick
                ), contentAlignment = Alignment.TopStart
        ) {
            // The padding sits inside the clickable box, so the whole padded chip takes taps, not
            // just the glyphs.
            Text(
                subTitle,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 6.dp
                ),
                color = subTitleColor,
                style = AppTheme.SheetTypography.labelMedium.copy(
                    fontWeight = FontWeight.SemiBold, lineHeight = 18.sp
                )
            )
        }
    }
}
