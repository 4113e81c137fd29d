/*
 * A stateless text field for the report text. The caller owns value and receives each edit through
 * onValueChange, so nothing changes on screen until the caller passes the new text back in.
 */
package app.sysazo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * The free text of an OTHER report.
 */
@Composable
fun ReportTextField(
    value: String,
    onValueChange: (String) -> Unit,
) {
    // minLines = 3 keeps the field at least three lines tall even when it is empty, and the hint
    // shows until text is entered.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        placeholder = { Text(text = stringResource(R.string.report_feedback_hint)) },
        minLines = 3,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
    )
}
