/*
 * Turns plain strings into composable content: each private function is an ordinary function that
 * returns a @Composable () -> Unit closure capturing its text, so the result can fill a slot
 * parameter. One builds a one-line bold title that ends in an ellipsis when too long. The other
 * centers an upload icon and a label in a full-width row with 24 dp vertical padding. Resources
 * and theme values are read only when the returned lambda runs during composition, not when the
 * builder function is called.
 */
package app.beauty.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorPalette
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

// Single-line bold title of the top bar
private fun appTopBarTitle(title: String): @Composable () -> Unit = {
    Text(
        text = title,
        color = ColorPalette.topBarTitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.SheetTypography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
}

// Upload icon followed by a gradient label
private fun emptyUploadContentLabel(label: String): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 24 dp, and its drawable and content description are both looked up
        // from resources at composition time.
        Image(
            painter = painterResource(id = R.drawable.ic_upload_image), contentDescription = stringResource(id = R.string.content_description_upload), modifier = Modifier.size(24.dp)
        )
        // The label sits 8 dp after the icon and is drawn with a linear gradient brush built from
        // ColorPalette.gradientColors; the primary color is passed as well.
        Text(
            text = label, modifier = Modifier.padding(start = 8.dp), style = AppTheme.SheetTypography.labelMedium.copy(
                brush = Brush.linearGradient(ColorPalette.gradientColors)
            ), color = MaterialTheme.colorScheme.primary
        )
    }
}
