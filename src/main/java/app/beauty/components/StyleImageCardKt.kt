/*
 * Draws a fixed-size clickable image card centered in a Column of the same width, and calls
 * onSelect when the card is tapped. Selection changes only the card's border here; the card's
 * inner content comes from StyleImageCardContent, which receives the image URL, description and
 * selection flag.
 */
package app.beauty.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppShapes

/**
 * Selectable image card; the selected card gets a primary-colored border.
 */
@Composable
fun StyleImageCard(
    imageUrl: String,
    isSelected: Boolean,
    onSelect: () -> Unit,
    itemModifier: Modifier = Modifier,
    contentDescription: String,
    cardWidth: Dp = AppDimens.styleCardWidth,
    cardHeight: Dp = AppDimens.styleCardHeight
) {
    // The caller's itemModifier goes on the outer Column, not the Card, so placement modifiers
    // wrap the whole item; giving the Column cardWidth keeps it as wide as the card.
    Column(
        modifier = itemModifier.width(cardWidth),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping with the card's own rounded shape before clickable keeps the touch ripple
        // inside the corners; the border is 2 dp in the primary color when isSelected and null
        // otherwise.
        Card(
            modifier = Modifier
                .width(cardWidth)
                .height(cardHeight)
                .clip(RoundedCornerShape(AppShapes.cardCornerRadius))
                .clickable(onClick = onSelect),
            shape = RoundedCornerShape(AppShapes.cardCornerRadius),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            border = if (isSelected) BorderStroke(
                2.dp, MaterialTheme.colorScheme.primary
            ) else null
        ) {
            // The selection flag is passed on as the third argument.
            StyleImageCardContent(
                imageUrl = imageUrl,
                contentDescription = contentDescription,
                isSelected
            )
        }
    }
}
