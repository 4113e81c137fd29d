/*
 * Renders one home-screen category as a header followed by a horizontally scrolling row of style
 * cards. CategorySection filters the category's styles, draws CategoryHeader, then lays out one
 * CategoryItemCard per remaining style. Each card loads its image through a cached Coil request
 * and stacks an optional trend badge (ItemBadge) and a PRO chip over it, with the style name
 * below. Taps travel upward only through the onMoreClick and onItemClick callbacks, and the only
 * state kept is values cached with remember.
 */
package feature.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AdModalComponents
import app.theme.AppTheme
import app.theme.BadgeColors
import app.theme.ColorPalette
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import ui.home.TrendTag

/**
 * The isPremiumUser flag is not used here directly but is passed unchanged to every card, where it
 * helps decide whether the PRO chip appears.
 */
@Composable
fun CategorySection(
    isPremiumUser: Boolean,
    category: Category,
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit,
    onItemClick: (CategoryStyle) -> Unit,
) {
    // Keyed on category.items, so the filter runs again only when that list changes. Styles whose
    // styleStatus is false are dropped: five items with two flagged false give three cards. If
    // none pass, the header still shows above an empty row.
    val items = remember(category.items) { category.items.filter { it.styleStatus } }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp horizontal padding matches the LazyRow contentPadding below, so the title lines
        // up with the left edge of the first card.
        CategoryHeader(
            title = category.title,
            onMoreClick = onMoreClick,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(Modifier.height(12.dp))

        // Using contentPadding instead of padding on the row lets cards scroll to the screen edge
        // while the first and last card still rest 16dp in.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // LazyRow keys must be unique, so two styles sharing an id throw at runtime.
            // Stable keys also keep per-item state, such as the cached image request, attached to
            // the right style when the list changes.
            items(items, key = { it.id }) { style ->
                CategoryItemCard(
                    style = style,
                    isPremiumUser = isPremiumUser,
                    modifier = Modifier.width(CardSizes.itemWidth),
                    onClick = { onItemClick(style) },
                )
            }
        }
    }
}

@Composable
fun CategoryHeader(
    title: String,
    modifier: Modifier,
    onMoreClick: () -> Unit,
) {
    // With no key, the brush is built once and reused on every recomposition, so it will not pick
    // up later changes to the gradient colors.
    val gradient = remember {
        Brush.linearGradient(
            listOf(AdModalComponents.gradientStart, AdModalComponents.gradientEnd),
        )
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_category_header),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // The brush in TextStyle paints the gradient across the glyphs, and a long title is
            // cut to one line with an ellipsis.
            Text(
                text = title,
                style = TextStyle(
                    brush = gradient,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTheme.fontFamily,
                    lineHeight = 22.sp,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the current
        // content color. Only this 24dp icon is clickable, not the whole header.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_more),
            contentDescription = stringResource(R.string.category_more),
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onMoreClick),
            tint = Color.Unspecified,
        )
    }
}

/**
 * Corner radius and aspect ratio default to CardSizes, so cards in a CategorySection row share one
 * shape unless a caller overrides it.
 */
@Composable
fun CategoryItemCard(
    style: CategoryStyle,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    isPremiumUser: Boolean,
    cornerRadius: Dp = CardSizes.cardCornerRadius,
    aspectRatio: Float = CardSizes.cardAspectRatio,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on imageUrl, so a new request is built only when the URL changes. size(300) makes Coil
    // decode to a bounded size whatever the source resolution, and enabling both caches lets cards
    // that scroll back into view reuse the loaded image.
    val imageRequest = remember(style.imageUrl) {
        ImageRequest.Builder(context)
            .data(style.imageUrl)
            .crossfade(true)
            .size(300)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // aspectRatio derives height from width. At 100dp wide and a ratio of 0.75, the box is
        // about 133dp tall. Clipping comes before clickable so the ripple stays inside the rounded
        // corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(cornerRadius))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box draws its children in order, so the image comes first and the overlay, badge and
            // chip paint over it. Crop fills the box and trims whatever overflows.
            AsyncImage(
                model = imageRequest,
                contentDescription = style.prompt,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Overlay
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x1A000000)),
            )

            // Badge — top-end
            style.badge?.let { badge ->
                ItemBadge(
                    tag = badge,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp,end = 6.dp),
                )
            }

            // PRO chip — bottom-end
            if (isPremiumUser && style.isPremium()) {
                // Padding is applied before the background, so the 9dp inset lies outside the
                // painted chip and places it away from the card's corner.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 9.dp, bottom = 9.dp)
                        .background(
                            ColorPalette.paletteColor1,
                            RoundedCornerShape(6.dp),
                        )
                        .shadow(
                            elevation = 6.dp,
                            shape = RoundedCornerShape(6.dp)
                        ),
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 3.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_premium),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = ColorPalette.paletteColor2,
                        )
                        Spacer(Modifier.width(2.dp))
                        // The label uses the same tint as the icon, which is drawn in
                        // ColorPalette.paletteColor2.
                        Text(
                            text = stringResource(R.string.pro),
                            color = ColorPalette.paletteColor2,
                            style = AppTheme.sheetTypography.labelMedium.copy(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.W700,
                            ),
                        )
                    }
                }
            }
        }

        // The name sits outside the clickable image box, so tapping the text does not fire
        // onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, end = 4.dp, top =8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = style.styleName,
                color = ColorPalette.paletteColor20,
                style = AppTheme.sheetTypography.bodySmall.copy(fontWeight = FontWeight.W500),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The badge tag picks the gradient border, background, text color, icon and label. These stay
 * consistent because every value comes from the same tag.
 */
@Composable
fun ItemBadge(
    tag: TrendTag,
    modifier: Modifier,
) {


    // Keyed on tag, so the brush is rebuilt only when the tag changes. Each when here has no else
    // branch, so it compiles only while HOT and TRENDING cover every TrendTag, and adding a tag
    // forces every branch to be updated.
    val gradient = remember(tag) {
        Brush.linearGradient(
            colors = when (tag) {
                TrendTag.HOT -> listOf(
                    BadgeColors.hotGradientStart,
                    BadgeColors.hotGradientEnd,
                )

                TrendTag.TRENDING -> listOf(
                    BadgeColors.trendingGradientStart,
                    BadgeColors.trendingGradientEnd,
                )
            },
        )
    }
    val textColor = remember(tag) {
        when (tag) {
            TrendTag.HOT -> BadgeColors.hotText
            TrendTag.TRENDING -> BadgeColors.trendingText
        }
    }
    val icon = remember(tag) {
        when (tag) {
            TrendTag.HOT -> R.drawable.ic_hot
            TrendTag.TRENDING -> R.drawable.ic_trending
        }
    }
    // This is not wrapped in remember because stringResource is composable, and remember's
    // calculation lambda does not allow composable calls.
    val label = when (tag) {
        TrendTag.HOT -> stringResource( R.string.badge_hot)
        TrendTag.TRENDING -> stringResource(R.string.badge_trending)
    }
    val background = when (tag) {
        TrendTag.HOT -> BadgeColors.hotBackground
        TrendTag.TRENDING -> BadgeColors.trendingBackground
    }

    // The border and the background use the same 12dp shape so the gradient outline traces the
    // filled pill exactly. The padding that comes after them spaces the content inside the pill.
    Box(
        modifier = modifier
            .border(1.dp, brush = gradient, shape = RoundedCornerShape(12.dp))
            .background(background, RoundedCornerShape(12.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
            Text(
                text = label,
                color = textColor,
                style = AppTheme.sheetTypography.bodySmall.copy(
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}
