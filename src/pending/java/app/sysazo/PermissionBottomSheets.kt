/*
 * Shows a modal bottom sheet with the download-permission layout while visible is true. The caller
 * owns that flag: a dismiss request only calls onDismiss, so the sheet stays on screen until the
 * caller sets visible to false.
 */
package app.sysazo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PermissionBottomSheets {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showPermissionSheet(
        visible: Boolean, modifier: Modifier = Modifier, primaryAction: () -> Unit = {}, secondaryAction: () -> Unit = {}, onDismiss: () -> Unit = {},
    ) {
        if (visible) {
            // The state is remembered only inside this branch, so it is dropped when visible turns
            // false. With skipPartiallyExpanded set, the sheet opens fully expanded instead of at
            // half height.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = modifier,
                sheetState = sheetState,
                shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
                containerColor = MaterialTheme.colorScheme.surface,
                dragHandle = null,
                content = {
                    PermissionSheetContent(
                        primaryAction = primaryAction, secondaryAction = secondaryAction, kind = 0
                    ).invoke(this)
                }
            )
        }
    }
}
