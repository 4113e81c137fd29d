/*
 * Draws the generation-failed panel pinned to the bottom of the area it is given, and it shows or
 * hides only through the show flag. It is not a modal sheet: it is a Surface inside a full-size
 * Box, so it has no scrim, no swipe handling and no back handling. Each of its three buttons only
 * calls the matching callback. The error art, title, message and buttons are stacked in one
 * centred column.
 */
package app.sysazo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * The "generation failed" sheet at the bottom of the error screen: Retry, Feedback and Dismiss.
 * [background] is the picture behind it; the sheet itself shows the error art.
 */
@Composable
fun GenerateFailBottomSheet(
    show: Boolean,
    background: String?,
    onRetry: () -> Unit,
    onFeedback: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning before any layout means a hidden panel composes nothing and takes no space. The
    // caller has to set show to false itself, because no button here does so.
    if (!show) return
    // fillMaxSize with BottomCenter alignment places the panel at the bottom edge of the parent.
    // It covers only what was drawn before it in that same parent.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        ) {
            // spacedBy(12.dp) puts the same 12 dp gap between the art, the two texts and each of
            // the three buttons.
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_generate_error),
                    contentDescription = null,
                    modifier = Modifier.size(96.dp),
                )
                Text(
                    text = stringResource(R.string.generate_fail_title),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(text = stringResource(R.string.generate_fail_message))
                // The buttons go from the strongest style to the weakest: filled Retry, outlined
                // Feedback, then plain text Dismiss.
                Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.generate_fail_retry))
                }
                OutlinedButton(onClick = onFeedback, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.generate_fail_feedback))
                }
                TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.generate_fail_dismiss))
                }
            }
        }
    }
}
