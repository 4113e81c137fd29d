/*
 * Builds the rows and white rounded cards of a settings screen in Jetpack Compose.
 * SettingsGeneralCard stacks a language row and two plain rows for privacy policy and terms, with
 * an inset divider between each pair. SettingCancelSubscriptionCard wraps a single plain row. Each
 * row fills the width, is clickable as a whole, and passes taps to a lambda from the caller, so
 * the caller decides what a tap does.
 */
package app.settings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

import app.language.LanguageItem
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Shows a localized label on the left and, on the right, the flag and name read from
 * languageItem's resource ids. Both ids must resolve to existing resources because painterResource
 * and stringResource load them directly.
 */
@Composable
fun LanguageSettingItem(
    languageItem: LanguageItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the touch area includes the 16dp horizontal and 18dp
    // vertical padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all width left over after the fixed-size flag, name, spacers
        // and arrow, which pushes them to the right edge.
        Text(
            text = stringResource(R.string.languages),
            modifier = Modifier.weight(1f),
            style = AppTheme.SheetTypography.labelMedium.copy(
                color = ColorPalette.paletteColor20,
                fontWeight = FontWeight.SemiBold,
            ),
        )
        // contentDescription is null, so accessibility services read only the texts in this row.
        Image(
            painter = painterResource(languageItem.flagResId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(languageItem.nameResId),
            style = AppTheme.SheetTypography.labelMedium.copy(
                color = ColorPalette.paletteColor20,
                fontWeight = FontWeight.Medium,
            ),
        )
        Spacer(Modifier.width(4.dp))
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painter = painterResource(R.drawable.ic_setting_nav_value),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
    }
}

/**
 * Plain row with a label and a trailing arrow. Unlike LanguageSettingItem it takes no modifier, so
 * callers cannot change its layout.
 */
@Composable
fun SettingItem(label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = AppTheme.SheetTypography.labelMedium.copy(
                color = ColorPalette.paletteColor20,
                fontWeight = FontWeight.SemiBold
            ),
        )
        Icon(
            painter = painterResource(R.drawable.ic_setting_nav),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
    }
}

@Composable
fun SettingDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier.padding(horizontal = 16.dp))
}

/**
 * modifier has no default. The fill, clip and white background are chained after it, so any
 * padding the caller passes sits outside the card.
 */
@Composable
fun SettingsGeneralCard(
    languageItem: LanguageItem,
    onLanguageClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    modifier: Modifier
) {
    // clip runs before background, so the white fill and the row ripples follow the 16dp rounded
    // corners.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LanguageSettingItem(
            languageItem, onLanguageClick
        )
        SettingDivider()
        SettingItem(stringResource(R.string.privacy_policy), onPrivacyClick)
        SettingDivider()
        SettingItem(stringResource(R.string.term_of_service), onTermsClick)
    }
}

/**
 * Uses the same card styling as SettingsGeneralCard around one row, so it needs no divider.
 */
@Composable
fun SettingCancelSubscriptionCard(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingItem(stringResource(R.string.cancel_subscription), onClick)
    }
}
