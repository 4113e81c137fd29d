/*
 * Draws one language row as a rounded white card holding the flag, the localized name and a radio
 * button. Selection shows in two ways, a coloured border and the radio mark, and both come from
 * the isSelected value passed in, since the row keeps no state of its own. The whole row and the
 * radio button both call onLanguageSelected, so a tap anywhere has the same effect.
 */
package component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.language.LanguageItem
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * One row of the in-app language list: flag, name, and a radio mark for the selected language.
 */
@Composable
fun languageItem(
    languageItem: LanguageItem,
    isSelected: Boolean,
    onLanguageSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape serves both the clip and the border, so the outline follows the same rounded
    // corners as the fill.
    val shape = RoundedCornerShape(12.dp)
    // Modifier order matters: clipping first keeps the white fill and the click ripple inside the
    // corners, and padding last puts the spacing inside the clickable area. The border is always
    // drawn, just transparent when not selected, so the row keeps the same size either way.
    Row(
        modifier = modifier
            .clip(shape)
            .background(Color.White)
            .border(1.dp, if (isSelected) ColorPalette.paletteColor1 else Color.Transparent, shape)
            .clickable(onClick = onLanguageSelected)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag has no content description, so the name text next to it is what describes the
        // row.
        Image(
            painter = painterResource(languageItem.flagResId),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )
        Spacer(Modifier.width(12.dp))
        // The weight lets the name take all remaining width, which pushes the radio button to the
        // end of the row.
        Text(
            text = stringResource(languageItem.nameResId),
            modifier = Modifier.weight(1f),
            style = AppTheme.SheetTypography.labelMedium.copy(
                color = ColorPalette.paletteColor20,
                fontWeight = FontWeight.Medium,
            ),
        )
        // It calls the same callback as the row, so tapping the mark and tapping the row behave
        // alike.
        RadioButton(
            selected = isSelected,
            onClick = onLanguageSelected,
            colors = RadioButtonDefaults.colors(selectedColor = ColorPalette.paletteColor1),
        )
    }
}
