/*
 * Draws a full-width top bar: an icon button that calls onBack on each tap, then the title.
 */
package app.beauty.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * The screens' top bar: a back button and the title (the body of BeautyTopBarKt.AppTopBar, pending).
 */
@Composable
fun BeautyTopBar(title: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The height is fixed at 56 dp, and both children are centred vertically in it.
    Row(modifier = modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
        }
        // copy keeps titleMedium's size and colour settings and only makes the weight semibold.
        Text(text = title, style = AppTheme.SheetTypography.titleMedium.copy(fontWeight = FontWeight.SemiBold))
    }
}
