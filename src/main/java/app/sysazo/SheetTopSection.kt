package app.sysazo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The top edge of a bottom sheet: a small gap, and a divider under it when [showDivider] is set.
 */
@Composable
fun SheetTopSection(showDivider: Boolean) {
    Spacer(Modifier.height(4.dp))
    if (showDivider) HorizontalDivider()
}
