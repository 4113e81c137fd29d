/*
 * Draws the category screen's top row, which holds only a back button that reports the click
 * upward as an event instead of navigating itself.
 */
package app.category

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * Top bar of the category screen: the back button. The category title is shown under it.
 */
@Composable
fun ContextMenu(
    onEvent: (CategoryDetailEvent) -> Unit,
    state: CategoryDetailState,
) {
    // The row spans the full width, so the button sits at the start edge, inset 4 dp on each side.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passes the shared OnBackClicked instance to onEvent, and whoever handles that event
        // decides how the screen is left.
        IconButton(onClick = { onEvent(OnBackClicked.instance) }) {
            Icon(painterResource(R.drawable.ic_back), contentDescription = null)
        }
    }
}
