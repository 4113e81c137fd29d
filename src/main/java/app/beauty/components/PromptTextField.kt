/*
 * Renders a labelled multi-line text input: a header row with the title and a live character
 * counter, then a rounded, filled text area that shows a placeholder while empty. Every edit is
 * cut to maxLength before it reaches the caller's onValueChange. The field holds no text state of
 * its own and displays whatever value the caller passes back.
 */
package app.beauty.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.ColorPalette

@Composable
fun PromptTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    title: String,
    placeholder: String,
    maxLength: Int,
    enabled: Boolean = true
) {
    val typography = AppTheme.SheetTypography
    // Used both as the gap between the header row and the field and as the inner padding of the
    // text area.
    val contentPadding = 12.dp
    val textStyle = typography.bodyMedium.copy(
        color = ColorPalette.paletteColor4,
    )

    // Edits longer than the limit are truncated: pasting 130 characters with maxLength 100
    // forwards only the first 100. The lambda is keyed on both inputs, so a new callback or limit
    // replaces the stale one.
    val clampedOnValueChange = remember(onValueChange, maxLength) {
        { newValue: String -> onValueChange(newValue.take(maxLength)) }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(contentPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = ColorPalette.paletteColor20,
                style = typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
            )
            // Counts the value as given, so a value the caller sets directly, bypassing the clamp,
            // can show more than the limit, for example 120/100.
            Text(
                text = "${value.length}/$maxLength",
                color = ColorPalette.paletteColor22,
                style = typography.bodySmall
            )
        }

        // Clip comes before background so the fill takes the rounded shape, and padding comes
        // after so the text is inset inside the filled area.
        BasicTextField(
            value = value,
            onValueChange = clampedOnValueChange,
            textStyle = textStyle,
            singleLine = false,
            enabled = enabled,
            readOnly = false,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.fieldHeight)
                .clip(RoundedCornerShape(AppShapes.fieldCornerRadius))
                .background(color = ColorPalette.paletteColor19)
                .padding(contentPadding),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn first in the Box, so the real text field sits on
                    // top of it.
                    if (value.isEmpty()) {
                        Text(text = placeholder)
                    }
                    innerTextField()
                }
            }
        )
    }
}
