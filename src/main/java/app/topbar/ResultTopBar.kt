/*
 * Lays out the result screen's three icon buttons in one row and holds no state. Each tap goes
 * straight to the caller's callback.
 */
package app.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * The result screen's top bar: close on the left, home and share on the right.
 */
@Composable
fun ResultTopBar(
    onClose: () -> Unit,
    onHome: () -> Unit,
    onShare: () -> Unit,
) {
    // SpaceBetween with two children pushes the close button to the start and the inner home/share
    // row to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClose) {
            // Color.Unspecified turns off tinting, so each drawable keeps its own colours instead
            // of taking the theme's content colour.
            Icon(painterResource(R.drawable.ic_result_close), contentDescription = "Close", tint = Color.Unspecified)
        }
        // The nested Row keeps home and share next to each other on the right, instead of letting
        // SpaceBetween spread them apart.
        Row {
            IconButton(onClick = onHome) {
                Icon(painterResource(R.drawable.ic_result_home), contentDescription = "Home", tint = Color.Unspecified)
            }
            IconButton(onClick = onShare) {
                Icon(painterResource(R.drawable.ic_share), contentDescription = "Share", tint = Color.Unspecified)
            }
        }
    }
}
