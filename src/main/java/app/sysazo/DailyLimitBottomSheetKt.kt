/*
 * Shows a modal bottom sheet saying the daily generation limit is reached. The caller decides what
 * each button does: the filled button calls onShowRewardAd, and both the outlined Close button and
 * any dismiss request from the sheet (swipe down, scrim tap, back) call onDismiss. The sheet has
 * no visibility flag of its own, so the caller hides it by no longer composing this function. The
 * title, the optional preview and the buttons sit in one centred column, with 36 dp of padding
 * below the last button.
 */
package app.sysazo

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.AppTheme
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * Sheet shown when a free user has used up the day's generations (or no ad can unlock one): a
 * blurred preview, "Upgrade to Premium" when [isShowPremiumButton] (onShowRewardAd), and Close
 * (onDismiss). The full body of the original sheet is androidx.compose.foundation.w_2 kind 3 (pending).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDailyLimitGenBottomSheet(
    previewUrl: String?,
    isShowPremiumButton: Boolean,
    contextActivity: Activity? = null,
    onWatchAdClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onShowRewardAd: () -> Unit = {},
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-height
    // stop. The zero content window insets leave the bottom gap to the column's own 36 dp padding.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = AppShapes.sheetCorner, topEnd = AppShapes.sheetCorner),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.daily_limit_reached),
                style = AppTheme.SheetTypography.titleMedium.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(vertical = 8.dp)
            )
            // With a null previewUrl no image is composed, and the title sits directly above the
            // buttons.
            previewUrl?.let { BlurredPreviewImage(imageUrl = it) }
            // When isShowPremiumButton is false, only the Close button remains, and the 8 dp
            // spacer then separates it from the title or the preview.
            if (isShowPremiumButton) {
                Button(onClick = onShowRewardAd, modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
                    Text(stringResource(R.string.upgrade_to_premium))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.daily_limit_close))
            }
        }
    }
}
