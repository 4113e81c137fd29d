/*
 * Composables for a bottom sheet that shows ad-step progress before a result becomes available.
 * AdModalBottomSheet opens a full-height sheet with a custom drag handle. It starts two
 * Animatables at 0, animates them to 1 one after the other, and hands them with the progress and
 * button flags to AdModalContent. ProgressSection draws a clamped gradient fill over a track and
 * shows an unlock label only while steps remain. BlurredPreviewImage loads a downscaled, cached
 * image and blurs it, and ActionButtons animates a button row in and out.
 */
package app.sysazo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.ColorPalette
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.draw.blur

/**
 * Animates a button row into view with expand and fade when showNavigateToResult is true, and out
 * with shrink and fade when it becomes false.
 */
@Composable
fun ActionButtons(modifier: Modifier, enabled: Boolean, selected: Boolean, checked: Boolean, iconRes: Int, style: Int, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, showNavigateToResult: Boolean) {
    AnimatedVisibility(
        visible = showNavigateToResult,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        // The flags and ids are forwarded under other names: selected becomes showFilledButton,
        // checked becomes showOutlinedButton, iconRes becomes textResId and style becomes
        // iconResId.
        ActionButtons(
            modifier = modifier,
            showFilledButton = selected,
            enabled = enabled,
            onFilledClick = onPrimaryClick,
            showOutlinedButton = checked,
            onOutlinedClick = onSecondaryClick,
            textResId = iconRes,
            iconResId = style
        ).invoke(this)
    }
}

/**
 * Modal bottom sheet with ad progress.
 *
 * @param title Main title text
 * @param progress Ad step progress
 * @param totalSteps Total number of ad steps
 * @param onDismissRequest Called when the sheet is dismissed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdModalBottomSheet(title: String = stringResource(R.string.ad_modal_title_image), showNext: Boolean, subtitle: String?, progress: Int, totalSteps: Int, showNavigateToResult: Boolean, enabled: Boolean, onNextClick: () -> Unit, onNavigateToResultClick: () -> Unit, onDismissRequest: () -> Unit, modifier: Modifier = Modifier) {
    // skipPartiallyExpanded = true makes the sheet open and settle at full height, with no
    // half-open stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetContentAlpha = remember { Animatable(0f) }
    val rotatePreview = remember { Animatable(0f) }
    // With the Unit key this effect runs once when the sheet enters composition. animateTo
    // suspends until it finishes, so the preview animation starts only after the content has faded
    // fully in.
    LaunchedEffect(Unit) {
        sheetContentAlpha.animateTo(1f)
        rotatePreview.animateTo(1f)
    }
    val isFull = sheetContentAlpha.value == 0.7f
    // Only the top corners are rounded, and zero contentWindowInsets means the sheet adds no
    // system-bar padding, so AdModalContent must handle insets itself.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest, modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(topStart = AppShapes.sheetCorner, topEnd = AppShapes.sheetCorner, bottomStart = 0.dp, bottomEnd = 0.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Both Animatables are passed as objects rather than values, so the content reads their
        // current values on each frame as they animate.
        AdModalContent(title, subtitle, sheetContentAlpha, rotatePreview, progress, totalSteps, enabled, showNext, showNavigateToResult, onNextClick, onNavigateToResultClick, isFull).invoke(this)

    }
}

/**
 * Blurred preview image container.
 *
 * @param imageUrl URL of the image to display
 */
@Composable
fun BlurredPreviewImage(imageUrl: String, modifier: Modifier = Modifier) {
    // Fixed 208 dp square, clipped so the blurred image keeps rounded corners instead of bleeding
    // past the box.
    Box(
        modifier = modifier.size(208.dp).clip(RoundedCornerShape(AppShapes.imageCorner)),
    ) {
        // The image is decoded at 300 by 300 pixels and cached in memory and on disk, so reopening
        // the sheet can reuse it. A failed load shows img_generate_error, and the 60 dp blur
        // applies to that too.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(durationMillis = 300)
                .size(300, 300)
                .error(R.drawable.img_generate_error)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .matchParentSize()
                .blur(60.dp)
        )
    }
}

@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    // A pill 84 dp wide and 4 dp tall, with 12 dp of padding above and below it.
    Box(
        modifier = modifier.padding(vertical = 12.dp).width(84.dp).height(4.dp)
            .background(color = ColorPalette.paletteColor186, shape = RoundedCornerShape(AppShapes.barCorner)),
    )
}

/**
 * Progress bar with an "unlock now" label shown while steps remain.
 *
 * @param progress Filled fraction of the bar, clamped to 0..1
 * @param stepsProgress Completed ad steps
 * @param totalSteps Total number of ad steps
 */
@Composable
fun ProgressSection(progress: Float, totalProgress: Float, stepsProgress: Int, totalSteps: Int, modifier: Modifier) {
    // Items are right-aligned, so the unlock label sits under the end of the bar.
    Column(
        horizontalAlignment = Alignment.End, modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top
    ) {
        Box(Modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(RoundedCornerShape(AppShapes.barCorner))
            .background(Color(0xFFEDEFF2))) {
            // Drawn first, so the gradient fill below paints over it as progress grows. Its
            // opacity follows totalProgress rather than progress.
            Image(
                painter = painterResource(id = R.drawable.ic_progress),
                contentDescription = null,
                modifier = Modifier.graphicsLayer { alpha = totalProgress }.fillMaxHeight().align(Alignment.BottomEnd),
                contentScale = ContentScale.Fit
            )
            // The clamp keeps the width fraction valid. For example, 0.45 fills 45% of the track,
            // 1.3 fills all of it, and -0.2 fills none.
            Box(Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .fillMaxHeight()
                .background(
                    Brush.linearGradient(colors = ColorPalette.gradientColors),
                    shape = RoundedCornerShape(AppShapes.barCorner)
                ),
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // With 2 of 3 steps done the label shows, with 3 of 3 it hides, and a totalSteps of 0
        // never shows it.
        if(stepsProgress < totalSteps) {
            // The second copy adds the gradient brush on top of the bold 11 sp style, so the label
            // text is painted with the gradient.
            Text(
                text = stringResource(R.string.ad_modal_unlock_now),
                modifier = Modifier.padding(end = 12.dp),
                style = AppTheme.SheetTypography.labelSmall.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 11.sp
                ).copy(
                    brush = ColorPalette.gradientBrush1
                ),
            )
        }
    }
}
