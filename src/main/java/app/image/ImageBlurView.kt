/*
 * Loads the picture at imageUrl with Coil, cropped to fill its bounds and blurred by the given
 * radius, as a backdrop.
 */
package app.image

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * The picture behind the generation progress, blurred by [blurRadius] (in dp).
 */
@Composable
fun ImageBlurView(
    blurRadius: Int,
    modifier: Modifier = Modifier,
    imageUrl: String?,
) {
    // Crop scales the picture to cover the whole area and cuts off what overflows, so the blur
    // spans the entire box.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .fillMaxSize()
            .blur(blurRadius.dp),
    )
}
