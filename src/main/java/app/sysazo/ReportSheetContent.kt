/*
 * Renders the body of a report sheet: a top section, a drag handle, a title, one radio row per
 * EventPayload entry, an optional free-text field and a send button. The composable holds no
 * state. The caller owns the selected reason and the typed text, receives every change through the
 * callbacks, and must recompose with the new values. The same two values decide whether the send
 * button reacts, so submission waits until the input passes the length check.
 */
package app.sysazo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.theme.AppTheme
import app.theme.ColorPalette
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * Nothing here remembers a choice; a click or an edit only calls out, and the screen changes only
 * when the caller passes new selected or otherText values.
 */
@Composable
fun ColumnScope.ReportSheetContent(
    selected: EventPayload,
    otherText: String,
    onReasonSelected: (EventPayload) -> Unit,
    onOtherTextChange: (String) -> Unit,
    onSubmit: () -> Unit
    ) {
    // Called before the scrolling column, so this section is not scrolled with the reasons below
    // it.
    SheetTopSection(false)

    // The whole body scrolls vertically, so the reason list, the text field and the button stay
    // reachable in a short sheet.
    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Drag handle
        Box(
            Modifier.padding(top = 10.dp, bottom = 6.dp)
                .size(width = 80.dp, height = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFFD5D5D5))
        )

        // Header
        Text(
            text = stringResource(R.string.report_title),
            style = AppTheme.SheetTypography.titleSmall.copy(fontWeight = FontWeight.Bold),
            color = ColorPalette.paletteColor4,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 14.dp, bottom = 20.dp)
        )


        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Rows follow the order of EventPayload.entries; a row is marked when its entry equals
            // selected, so one row is marked at a time.
            EventPayload.entries.forEach { reason ->
                ReportRadioItem(
                    text = stringResource(reason.labelRes),
                    selected = (selected == reason),
                    onClick = { onReasonSelected(reason) }
                )
            }
        }


        // The field appears only while OTHER is chosen; hiding it never calls onOtherTextChange,
        // so earlier text is not cleared here.
        AnimatedVisibility(visible = selected == EventPayload.OTHER) {
            ReportTextField(
                    value = otherText,
                onValueChange = onOtherTextChange,)
        }

        Spacer(Modifier.height(16.dp))

        // ── Send button ───────────────────────────────────────────────────────
        val canSend = selected != EventPayload.OTHER || (otherText.isNotBlank() && otherText.length >= 6)
        // canSend is true for any reason but OTHER. For OTHER the text must be non-blank and at
        // least 6 characters long, e.g. "spam" (4) is blocked and "spammy" (6) passes. Spaces
        // count toward the length, so five spaces plus a letter also passes. The clip comes before
        // clickable, so the touch ripple keeps the rounded corners.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp,)
                .height(48.dp)
                .clip(RoundedCornerShape(15.dp))
                .then(
                    if (canSend) {
                        // The gradient fill shows the enabled state.
                        Modifier.background(
                            brush = ColorPalette.gradientBrush2,
                            shape = RoundedCornerShape(15.dp)
                        )
                    } else {
                        // The grey fill shows the disabled state; clickable below is disabled as
                        // well, so taps do nothing.
                        Modifier.background(
                            color = Color(0xFFE0E0E0),
                            shape = RoundedCornerShape(15.dp)
                        )
                    }
                )
                .clickable(enabled = canSend, onClick = onSubmit),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative: contentDescription is null, and the Text beside it gives
                // the label.
                Icon(
                    painter = painterResource(R.drawable.ic_flag),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.size(8.dp))
                Text(
                    text = stringResource(R.string.report_send),
                    style = AppTheme.SheetTypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = Color.White
                )
            }
        }
        // Bottom gap below the button, inside the scrolled area.
        Spacer(Modifier.height(20.dp))
    }
}
