/*
 * Fills a row with a watch-ads label followed by a 24 dp trailing indicator, as an object usable
 * wherever a RowScope content lambda is expected. The label is formatted from the
 * ad_modal_watch_ads resource with the watched and total counts. The trailing slot switches
 * between a spinner while loading and a reward icon otherwise, and both are tinted paletteColor17
 * to match the text.
 */
package app.sysazo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import app.theme.AppTheme
import app.theme.ColorPalette

class AdWatchRowContent(
    private val watchedCount: Int,
    private val totalCount: Int,
    private val isLoading: Boolean
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // watchedCount and totalCount are passed as the first and second format arguments, in that
        // order. For example, 1 and 3 fill the resource's two placeholders with 1 and 3.
        val text = stringResource(
            R.string.ad_modal_watch_ads,
            watchedCount,
            totalCount
        )
        Text(
            text = text,
            style = AppTheme.SheetTypography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold,
                color = ColorPalette.paletteColor17
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Both branches use the same 24 dp size, so toggling isLoading swaps the indicator without
        // changing the row's width.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp), color = ColorPalette.paletteColor17
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_reward_ads),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.paletteColor17
            )
        }
    }
}
