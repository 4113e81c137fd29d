/*
 * Draws the subscription card for the settings screen, or nothing at all when visible is false.
 * SettingSubscriptionCard picks one of two private layouts by isPremium: a static row for premium
 * users, or a bordered card for free users whose taps call onPremiumClick. Both layouts reuse the
 * same 36dp gradient icon badge and the file-level CardShape. In each chain the caller's modifier
 * comes first, so the caller controls outer sizing and placement.
 */
package app.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

import app.theme.AppTheme
import app.theme.ColorPalette
import app.util.compat.rawClickable

/**
 * Shared by both cards as the fill of the square badge behind the white premium icon.
 */
private val IconBackgroundBrush = Brush.linearGradient(
    colors = listOf(
        Color(0xFFEA76AE),
        Color(0xFFA11EBA)
    )
)

/**
 * The modifier has no default, so every caller must pass one. When visible is false the early
 * return emits no layout, so the card takes no space rather than leaving an empty slot.
 */
@Composable
fun SettingSubscriptionCard(
    isPremium: Boolean,
    modifier: Modifier,
    onPremiumClick: () -> Unit,
    visible: Boolean
) {
    if (!visible) {
        return
    }
    if (isPremium) {
        PremiumUserCard(modifier)
    } else {
        FreeUserCard(modifier, onPremiumClick)
    }
}

/**
 * Shown when isPremium is true; it has no click handler, so premium users get a read-only status
 * row.
 */
@Composable
private fun PremiumUserCard(modifier: Modifier) {
    // clip comes before background so the gradient is cut to the rounded corners, and padding
    // comes last so the border sits on the outer edge rather than inside the 16dp inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(PremiumCardBackgroundBrush)
            .border(1.dp, PremiumCardBorderColor, CardShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(IconBackgroundBrush),
            contentAlignment = Alignment.Center
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_premium), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
        }
        // weight(1f) gives the label all the width left after the 36dp badge and the 16dp spacing,
        // so long text wraps instead of widening the row.
        Text(stringResource(R.string.setting_card_premium), modifier = Modifier.weight(1f), style = AppTheme.SheetTypography.bodyLarge.copy(color = ColorPalette.paletteColor20, fontWeight = FontWeight.SemiBold))
    }
}

/**
 * Shown to free users; onPremiumClick is wired to both the whole card and the trailing arrow.
 */
@Composable
private fun FreeUserCard(modifier: Modifier, onPremiumClick: () -> Unit) {
    Box(
        modifier.fillMaxWidth()
            .clip(CardShape)
            .background(ColorPalette.paletteColor1.copy(alpha = 0.1f), CardShape)
            .border(1.dp, ColorPalette.paletteColor1, CardShape)
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .rawClickable(onPremiumClick),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start  , verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(IconBackgroundBrush),
                contentAlignment = Alignment.Center
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_premium), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The 16dp end padding keeps the text column from touching the arrow when the title or
            // subtitle is long.
            Column(modifier = Modifier.padding(0.dp, 0.dp, 16.dp, 0.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.pro_plan), color = ColorPalette.paletteColor20, style = AppTheme.SheetTypography.bodyLarge)
                androidx.compose.foundation.layout.Spacer(Modifier.size(4.dp))
                Text(text = stringResource(R.string.pro_plan_sub_title), color = ColorPalette.paletteColor18, style = AppTheme.SheetTypography.bodyMedium)
            }
            // Unweighted children are measured first, so the column keeps its natural width and
            // this spacer absorbs whatever is left, which pins the 24dp arrow to the row's end.
            Spacer(Modifier.weight(1f))
            // The arrow has its own clickable, so a tap on it calls onPremiumClick through this
            // handler.
            Icon(painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = null, modifier = Modifier.size(24.dp).clickable { onPremiumClick() })
        }
    }
}

/**
 * The 12dp corner shape is shared by clip, background and border in both cards. It is declared
 * below its users, which works because it is read only when the composables run.
 */
private val CardShape = RoundedCornerShape(12.dp)

// 订阅卡片边框颜色
private val PremiumCardBorderColor = Color(0xFFEA76AE)

// 订阅卡片背景颜色 (渐变)
private val PremiumCardBackgroundBrush = Brush.linearGradient(
    colors = listOf(
        Color(0xFFEA76AE).copy(alpha = 0.2f),
        Color(0xFFA11EBA).copy(alpha = 0.2f)
    )
)
