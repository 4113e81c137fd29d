/*
 * Fills a card with an image loaded from a URL, cropped to cover the whole area. When selected is
 * true, it lays a tinted layer and a centered check icon over the image. Children of the Box stack
 * in order, so the overlay and icon are drawn above the image.
 */
package app.beauty.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import app.theme.ColorPalette

@Composable
fun ColumnScope.StyleImageCardContent(
    imageUrl: String,
    contentDescription: String?,
    selected: Boolean
) {
    run {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val context = LocalContext.current
            // The request decodes the image at a 300-pixel size, fades it in over 300 ms, and may
            // be served from the memory or disk cache on later loads.
            val imageRequest =
                ImageRequest.Builder(context).data(imageUrl).crossfade(300).size(300)
                    .memoryCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED)
                    .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            if (selected) {
                // A full-size tinted layer that dims the image to mark the card as selected.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(ColorPalette.paletteColor185)
                )
                // Centered through the Box scope; the 10 dp padding surrounds a 24 dp icon, and
                // the description comes from a string resource for accessibility.
                Image(
                    painterResource(R.drawable.ic_check_image),
                    stringResource(R.string.content_description_selected),
                    Modifier
                        .align(Alignment.Center)
                        .padding(10.dp)
                        .size(24.dp)
                )
            }
        }
    }
}
