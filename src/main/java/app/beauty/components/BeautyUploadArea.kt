package app.beauty.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.ColorPalette
import app.util.compat.rawClickable
import coil3.compose.AsyncImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * Gray placeholder tile that shows the prompt text centered and makes the whole tile tappable; the
 * clip comes before clickable so the press ripple stays inside the rounded corners.
 */
@Composable
fun EmptyUploadContent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same corner radius is used for the clip and the Surface shape, so the background and the
    // touch area line up.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppShapes.uploadCornerRadius))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(AppShapes.uploadCornerRadius),
        color = ColorPalette.paletteColor5
    ) {
        // Because fillMaxWidth runs first, the later size(136.dp) can only set the height: the
        // width is already fixed to the parent's full width, so the tile ends up full width and
        // 136dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(136.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                fontSize = 16.sp,
                color = ColorPalette.paletteColor17
            )
        }
    }
}

/**
 * Shows the chosen image as a rounded, full-width preview loaded asynchronously by Coil from the
 * given URL string.
 */
@Composable
fun SelectedImageContent(
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppShapes.imageCornerRadius)),
    ) {
        // The same width and height sizing gives a full-width, 150dp-tall frame; ContentScale.Crop
        // scales the image to cover that frame and trims whatever spills over, so the frame never
        // shows empty bands.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(150.dp)
                .clip(RoundedCornerShape(AppShapes.imageCornerRadius)),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Switches between two states based only on whether imageUrl is null: null shows the upload
 * placeholder, and non-null shows the preview plus remove controls in the header row.
 */
@Composable
fun UploadImageArea(
    imageUrl: String?,
    onUploadClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String,
    emptyText: String
) {
    // Stacks the header row above the content with a fixed 8dp gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(
                text = title,
                color = ColorPalette.paletteColor20,
                style = AppTheme.SheetTypography.titleSmall
            )
            // The remove controls appear only once an image exists. The weighted Spacer takes up
            // the spare row width to push them to the trailing side, and both the icon and its
            // label call onRemoveClick.
            if (imageUrl != null) {
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_image_editor_delete),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).rawClickable(onRemoveClick),
                    tint = ColorPalette.paletteColor13
                )
                Text(
                    text = stringResource(R.string.remove_image),
                    color = ColorPalette.paletteColor13,
                    style = AppTheme.SheetTypography.bodySmall.copy(
                        fontWeight = FontWeight.Medium
                    ),
                    modifier = Modifier.padding(start = 8.dp).rawClickable(onRemoveClick)
                )
            }
        }
        // Tapping the preview also calls onRemoveClick, while the empty tile calls onUploadClick.
        if (imageUrl != null) {
            SelectedImageContent(
                imageUrl = imageUrl,
                onClick = onRemoveClick
            )
        } else {
            EmptyUploadContent(
                text = emptyText,
                onClick = onUploadClick
            )
        }
    }
}
