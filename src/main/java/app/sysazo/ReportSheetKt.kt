/*
 * Renders a modal report bottom sheet and a selectable row whose leading icon shows a radio-style
 * on or off state. ReportBottomSheet composes the sheet only while show is true. It sends a
 * dismiss to onCancel and passes the payload, title and the selection, text-change and submit
 * callbacks to ReportSheetContent. ReportRadioItem draws one clickable row and swaps its icon
 * drawable according to selected.
 */
package app.sysazo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportBottomSheet(
    show: Boolean,
    payload: EventPayload,
    title: String,
    onReasonSelected: (EventPayload) -> Unit,
    onContentChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before rememberModalBottomSheetState means the sheet state leaves composition when
    // show turns false, so reopening builds a fresh state.
    if (!show) return
    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping at a
    // half-expanded step.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A swipe down or a tap outside the sheet calls onCancel. The sheet only disappears once the
    // caller flips show to false.
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = Color.White
    ) {
        ReportSheetContent(
            payload,
            title,
            onReasonSelected,
            onContentChange,
            onSubmit
        )
    }
}

@Composable
fun ReportRadioItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is the click target. Because padding comes after clickable in the chain, the
    // vertical padding sits inside the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawables' own colors. With a null contentDescription, the
        // Text beside the icon is the row's only label.
        Icon(
            painter = painterResource(
                id = if (selected) {
                    R.drawable.ic_selected
                } else {
                    R.drawable.ic_unselected
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )

        Spacer(Modifier.size(12.dp))

        Text(
            text = text,
            color = Color(0xFF495778),
            style = AppTheme.SheetTypography.bodyMedium
        )
    }
}
