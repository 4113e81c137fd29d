/*
 * Builds the home screen's feature cards in Jetpack Compose: a swipeable three-card carousel with
 * page dots, a single video card and a two-card row. Every entry point ends in
 * FeatureCarouselCard. It picks title strings, a bundled default drawable and a gradient from the
 * CardType, loads the thumbnail through Coil, and draws text and an arrow over the image.
 * FeatureCardsCarousel turns a ThumbnailBanner into carousel items and maps the banner's validated
 * default button to a starting page. It then drives the indicator dots from the carousel state's
 * current item.
 */
package feature.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.fallback
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBanner
import app.theme.AppColors
import app.theme.ColorPalette
import app.theme.AppTheme

/**
 * Height and corner radius used only when FeatureCarouselCard is called with isLarge false.
 */
private val HOME_CARD_HEIGHT = 111.dp
private val HOME_CARD_CORNER_RADIUS = 12.5f.dp

// Carousel sizes
private val CAROUSEL_CARD_WIDTH = 320.dp
/**
 * Height and corner radius for large cards. The 320dp width above is both the carousel's itemWidth
 * and the fixed width FeatureCarouselCard applies to every card.
 */
private val CAROUSEL_CARD_HEIGHT = 142.dp
private val CAROUSEL_CORNER_RADIUS = 16.dp

/**
 * One carousel page: the card type that selects its title, image and gradient, the thumbnail to
 * load, and the click handler. As a data class, its equality also compares the lambda.
 */
@Immutable
private data class CarouselItem(
    val cardType: CardType,
    val thumbnailUrl: String?,
    val onClick: () -> Unit
)

/**
 * Shows one large image-to-video card stretched to the parent's width. Because fillMaxWidth comes
 * before the card's own fixed width in the modifier chain, the incoming constraints limit that
 * later width.
 */
@Composable
internal fun FeatureCardCreateVideo(
    thumbnailUrl: String?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    /**
     * Reuses the shared card with a fixed type, so the title, default image and gradient are the
     * image-to-video ones.
     */
    FeatureCarouselCard(
        cardType = CardType.IMAGE_TO_VIDEO,
        thumbnailUrl = thumbnailUrl,
        modifier = modifier.fillMaxWidth(),
        isLarge = true,
        onClick = onClick
    )
}

/**
 * The item list is rebuilt only when banner changes. The remembered default index is recomputed
 * only when validatedDefaultButton changes. derivedStateOf turns the carousel's currentItem into
 * state, so only the dots react when the user swipes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FeatureCardsCarousel(
    banner: ThumbnailBanner,
    modifier: Modifier = Modifier,
    onTextToImageClick: () -> Unit,
    onImageToImageClick: () -> Unit,
    onImageToVideoClick: () -> Unit
) {
    // Create carousel items with explicit index tracking for the default button
    val carouselItems = remember(banner) {
        // The order here fixes the page indices the mapping below relies on: 0 image-to-image, 1
        // image-to-video, 2 text-to-image. If you reorder these items, the when branches must
        // change too.
        listOf(
            CarouselItem(CardType.IMAGE_TO_IMAGE, banner.buttons.imageToImage.thumbnailUrl, onImageToImageClick),
            CarouselItem(CardType.IMAGE_TO_VIDEO, banner.buttons.imageToVideo.thumbnailUrl, onImageToVideoClick),
            CarouselItem(CardType.TEXT_TO_IMAGE, banner.buttons.textToImage.thumbnailUrl, onTextToImageClick)
        )
    }

    // Find index based on validated default button between the three carousel items
    val defaultButtonIndex = remember(banner.validatedDefaultButton) {
        // Maps the key string to a page. "text_to_image" gives 2, and an empty or unknown value
        // gives 1, the middle card. The result is then clamped to 0..size-1, which is 0..2 for
        // three items, so these values pass through unchanged.
        when (banner.validatedDefaultButton) {
            "image_to_image" -> 0
            "image_to_video" -> 1
            "text_to_image" -> 2
            else -> 1 // Fallback to image_to_video for invalid values
        }
    }

    // Use the calculated index as the initial page
    val initialPage = defaultButtonIndex.coerceIn(0, carouselItems.size.minus(1).coerceAtLeast(0))

    // Create CarouselState using the correct parameter
    val carouselState = rememberCarouselState(
        initialItem = initialPage,
        itemCount = remember(carouselItems) { { carouselItems.size } }
    )

    // Collect current page
    val currentPage by remember { derivedStateOf { carouselState.currentItem } }

    // Stacks the carousel above the row of indicator dots, both centred horizontally.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Carousel of feature cards
        HorizontalUncontainedCarousel(
            state = carouselState,
            itemWidth = CAROUSEL_CARD_WIDTH,
            modifier = Modifier
                .fillMaxWidth()
                .height(CAROUSEL_CARD_HEIGHT),
            itemSpacing = 8.dp,
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) { itemIndex ->
            val item = carouselItems[itemIndex]
            // The carousel only asks for indices below itemCount, which is carouselItems.size, so
            // this lookup stays in range.
            FeatureCarouselCard(
                cardType = item.cardType,
                thumbnailUrl = item.thumbnailUrl,
                modifier = Modifier.fillMaxWidth(),
                isLarge = true,
                onClick = item.onClick
            )
        }

        // Gap between the carousel and the dots.
        Spacer(modifier = Modifier.height(8.dp))

        // Page indicator dots
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One dot per item. The dot whose index equals currentPage is drawn wide and in the
            // active colour. For example, after a swipe to page 2 the third dot becomes 16dp wide
            // and the others stay 6dp.
            carouselItems.forEachIndexed { index, _ ->
                val isSelected = currentPage == index
                // CircleShape rounds the corners fully, so a 6x6 box is a circle and a 16x6 box is
                // a pill.
                Box(
                    modifier = Modifier
                        .size(
                            width = if (isSelected) 16.dp else 6.dp,
                            height = 6.dp
                        )
                        .clip(CircleShape)
                        .background(
                            color = if (isSelected) AppColors.activeIndicator else Color(0xFFE0E0E0)
                        )
                )
            }
        }
    }
}

/**
 * Passes every argument straight to FeatureCardsCarousel.
 */
@Composable
internal fun FeatureCardsHome(
    banner: ThumbnailBanner,
    modifier: Modifier = Modifier,
    onTextToImageClick: () -> Unit,
    onImageToImageClick: () -> Unit,
    onImageToVideoClick: () -> Unit
) {
    // No state of its own; all behaviour comes from the carousel.
    FeatureCardsCarousel(
        banner = banner,
        modifier = modifier,
        onTextToImageClick = onTextToImageClick,
        onImageToImageClick = onImageToImageClick,
        onImageToVideoClick = onImageToVideoClick
    )
}

/**
 * Draws one clickable card: a cropped background image with a gradient over it, and the text at
 * the bottom. isLarge selects the height, corner radius and text style. It also decides whether a
 * subtitle-and-arrow row or a lone right-aligned arrow is shown.
 */
@Composable
internal fun FeatureCarouselCard(
    cardType: CardType,
    thumbnailUrl: String?,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false,
    onClick: () -> Unit
) {
    // The Coil request builder needs an Android Context.
    val context = LocalContext.current

    // Get localized title based on card type
    val titleResList = remember(cardType) {
        // Each list holds the title resource first and the subtitle second. All three types share
        // the same subtitle string.
        when (cardType) {
            CardType.TEXT_TO_IMAGE -> listOf(R.string.carousel_text_to_image_title, R.string.carousel_try_now)
            CardType.IMAGE_TO_IMAGE -> listOf(R.string.carousel_image_to_image_title, R.string.carousel_try_now)
            CardType.IMAGE_TO_VIDEO -> listOf(R.string.carousel_image_to_video_title, R.string.carousel_try_now)
        }
    }
    // The indices follow the list layout above: 0 is the title and 1 is the subtitle.
    val titleResId = titleResList[0]
    val subtitleResId = titleResList[1]

    // Large cards are 142dp tall with 16dp corners, the others 111dp with 12.5dp corners.
    val cardHeight = if (isLarge) CAROUSEL_CARD_HEIGHT else HOME_CARD_HEIGHT
    val cardCornerRadius = if (isLarge) CAROUSEL_CORNER_RADIUS else HOME_CARD_CORNER_RADIUS

    // Cached per isLarge: 18sp text on 24sp lines for large cards, 12.5sp on 17sp otherwise.
    val textStyle = remember(isLarge) {
        if (isLarge) {
            TextStyle(
                fontFamily = AppTheme.fontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 18.sp,
                lineHeight = 24.sp
            )
        } else {
            TextStyle(
                fontFamily = AppTheme.fontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.5.sp,
                lineHeight = 17.sp
            )
        }
    }

    // Get localized default image based on card type
    val localizedDefaultImageResId = when (cardType) {
        // This drawable serves three roles: the request data when the URL is blank, the error
        // image when a load fails, and the fallback when the data resolves to null.
        CardType.TEXT_TO_IMAGE -> R.drawable.t2i_default
        CardType.IMAGE_TO_IMAGE -> R.drawable.i2i_default
        CardType.IMAGE_TO_VIDEO -> R.drawable.i2v_default
    }

    // Blank URLs load the default image directly
    val imageModel = remember(thumbnailUrl, cardType) {
        // Example: a thumbnailUrl of "   " is blank, so the drawable id is loaded directly. A real
        // URL is fetched, with both caches on, and shows the drawable if it fails. The image is
        // requested at 300x300 and fades in over 300ms. The request is rebuilt only when the URL
        // or card type changes.
        ImageRequest.Builder(context)
            .data(if (thumbnailUrl.isNullOrBlank()) localizedDefaultImageResId else thumbnailUrl)
            .crossfade(300)
            .size(300, 300)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .error(localizedDefaultImageResId)
            .fallback(localizedDefaultImageResId)
            .build()
    }

    // Get gradient overlay based on card type
    val gradientBrush = remember(cardType) {
        // Each card type gets its own gradient. It is painted as the Column's background, above
        // the image and under the text, which keeps the white text readable.
        when (cardType) {
            CardType.TEXT_TO_IMAGE -> ColorPalette.gradientBrush5
            CardType.IMAGE_TO_IMAGE -> ColorPalette.gradientBrush3
            CardType.IMAGE_TO_VIDEO -> ColorPalette.gradientBrush4
        }
    }

    // Main card container
    Box(
        modifier = modifier
            .height(cardHeight)
            .width(CAROUSEL_CARD_WIDTH)
            .clip(RoundedCornerShape(cardCornerRadius))
            .clickable(onClick = onClick)
    ) {
        // Background image
        AsyncImage(
            model = imageModel,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Text and arrow content over the gradient overlay
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(gradientBrush)
                .padding(16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is always shown. Bottom arrangement pins it and the row below it to the
            // lower edge.
            Text(
                text = stringResource(id = titleResId),
                style = textStyle,
                color = Color.White
            )
            
            // Arrow at the bottom for large cards, aligned with text start
            if (isLarge) {
                // Large cards add 8dp of space before the subtitle row.
                Spacer(modifier = Modifier.height(8.dp))
                // The subtitle and the 16dp arrow sit 12dp apart, starting at the same left edge
                // as the title.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = stringResource(id = subtitleResId),
                        style = AppTheme.SheetTypography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                        color = Color.White
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_more),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            } else {
                 // Small cards show no subtitle, only the arrow on the right.
                 Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The weighted spacer takes all the free width, which pushes the 18.75dp arrow
                    // to the right end.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_more),
                        contentDescription = null,
                        modifier = Modifier.size(18.75f.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Lays out the text-to-image and image-to-image cards side by side. Each gets weight 1f, so they
 * share the row width equally after the spacer.
 */
@Composable
internal fun FeatureCardsCreateImage(
    textToImageThumbnailUrl: String?,
    imageToImageThumbnailUrl: String?,
    modifier: Modifier = Modifier,
    onTextToImageClick: () -> Unit,
    onImageToImageClick: () -> Unit
) {
    // Horizontal layout with 2 equal columns
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Text to Image card
        FeatureCarouselCard(
            cardType = CardType.TEXT_TO_IMAGE,
            thumbnailUrl = textToImageThumbnailUrl,
            modifier = Modifier.weight(1f),
            isLarge = true,
            onClick = onTextToImageClick
        )

        // Fixed 9dp gap between the two cards; it is taken out of the width before the weighted
        // cards are measured.
        Spacer(modifier = Modifier.width(9.dp))

        // Image to Image card
        FeatureCarouselCard(
            cardType = CardType.IMAGE_TO_IMAGE,
            thumbnailUrl = imageToImageThumbnailUrl,
            modifier = Modifier.weight(1f),
            isLarge = true,
            onClick = onImageToImageClick
        )
    }
}
