/*
 * Shows a loading state as a full-width, centered column that holds a 60 dp BeautyLoadingAnim and,
 * when a caption is supplied, a centered title-styled line of text beneath it.
 */
package app.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.category.BeautyLoadingAnim
import app.theme.AppTheme
import app.theme.ColorPalette

object BeautyLoading {

    @Composable
    fun LoadingComponent(
        modifier: Modifier = Modifier,
        text: String?,
        onClick: () -> Unit = {}
    ) {
        // The caller's modifier comes first and fillMaxWidth is chained after it, so the
        // horizontal centering spans the full available width.
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BeautyLoadingAnim(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .size(60.dp)
            )
            // A null text skips the Text entirely, so only the animation and its 24 dp bottom gap
            // remain. A non-null caption adds a further 8 dp of padding below itself.
            text?.let {
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = it,
                    style = AppTheme.SheetTypography.titleMedium,
                    color = ColorPalette.paletteColor19,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
