/*
 * Builds the Compose pieces of a billing screen: a benefit row, a remote image with a loading
 * placeholder and a fallback, a text box sized from its line count that can scroll as a marquee,
 * and a selectable plan card with an optional discount tag. All sizes are given in pixels and
 * converted through pxToDp. The image keeps its loading and error flags in remembered state, and
 * Coil's state callback updates them. A private alpha-pulsing modifier draws the placeholder while
 * the image loads.
 */
package com.velririo.billing.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.velririo.billing.R
import com.velririo.billing.style.LocalCustomColors
import com.velririo.billing.style.localCustomTypography
import com.velririo.billing.style.pxToDp
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import billing.ui.PlanOptionItem


/**
 * The icon is decorative and has no content description. It takes a fixed 20 px slot followed by a
 * 12 px gap, so the text always starts at the same offset.
 */
@Composable
fun Benefit(
    text: String, color: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.vsl_ic_benifit),
            contentDescription = null,
            modifier = Modifier
                .size(20.pxToDp()),
        )
        Spacer(Modifier.width(12.pxToDp()))
        Text(
            text = text,
            color = color,
            style = localCustomTypography.current.footnote.semiBold,
        )
    }
}

@Composable
fun DynamicAsyncImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.vsl_billing_default_image),
) {
    // The flag starts as true, so the placeholder shows on the first composition, before Coil has
    // reported any state.
    val isLoading = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }

    // onState rewrites both flags on every state change. Success sets both flags to false, which
    // hides the placeholder and draws the remote painter.
    val painter2 = rememberAsyncImagePainter(
        model = imageUrl,
        onState = { painterState ->
            isLoading.value = painterState is AsyncImagePainter.State.Loading
            isError.value = painterState is AsyncImagePainter.State.Error
        }
    )
    // In inspection mode the placeholder is skipped and the caller's painter is used, so previews
    // show a static image.
    val isPreview = LocalInspectionMode.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Children of a Box draw in order, so the Image declared below is drawn on top of this
        // grey pulsing box.
        if (isLoading.value && !isPreview) {
            Box(
                Modifier
                    .shimmer()
                    .fillMaxSize()
                    .background(Color.Gray)
            )
        }
        // After an error the caller's painter replaces the remote one, and it defaults to the
        // bundled billing image.
        val finalPainter = if (isError.value || isPreview) painter else painter2
        Image(
            painter = finalPainter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun MarqueeTextView(
    text: String,
    style: TextStyle,
    color: Color,
    maxLines: Int? = null,
    modifier: Modifier = Modifier,
    marquee: Boolean = false,
) {
    // With maxLines null the count comes from newlines. For example, "a\nb" gives 2 lines, so the
    // box is twice the line height.
    val lineCount = maxLines ?: (text.count { it == '\n' } + 1)
    // The style's lineHeight value is treated as pixels, so the style must set a lineHeight for
    // the box height to be meaningful.
    val lineHeightDp = style.lineHeight.value.pxToDp()
    Box(
        modifier = modifier.height(lineHeightDp * lineCount),
        contentAlignment = Alignment.TopStart,
    ) {
        val confirmText = text
        // Int.MAX_VALUE iterations keeps the marquee scrolling for as long as the text is shown.
        val confirmModifier = if (marquee) {
            Modifier
                .basicMarquee(
                    iterations = Int.MAX_VALUE,
                )
        } else {
            Modifier
        }
        Text(
            text = confirmText,
            modifier = confirmModifier,
            color = color,
            overflow = if (maxLines != null) {
                TextOverflow.Ellipsis
            } else {
                TextOverflow.Clip
            },
            maxLines = maxLines ?: Int.MAX_VALUE,
            style = style,
        )
    }
}

@Composable
fun SubItem(
    onClick: () -> Unit,
    isSelected: Boolean,
    tagText: Int = 0,
    title: String,
    period: String,
    titleTextColor: Color,
    subTitle: String,
    subTitleTextColor: Color,
    subTextBgColor: Color,
    price: String,
    oldPriceText: String? = "",
    modifier: Any,
) {
    val selected = isSelected
    val discount = tagText
    // The parameter named modifier is typed Any. A Color or Brush tints the card, and any other
    // value keeps the default styling.
    val background = modifier
    // 根据输入的类型设置背景和边框
    val backgroundModifier = when (background) {
        is Color -> Modifier.background(background)
        is Brush -> Modifier.background(background)
        else -> Modifier
    }
    // When selected, the same Color or Brush is drawn at 25% alpha and clipped to the 12 px
    // corners of the Surface; when not selected, the background is transparent.
    val selectedBackgroundModifier = if (selected) {
        when (background) {
            is Color -> Modifier
                .clip(RoundedCornerShape(12.pxToDp()))
                .background(background.copy(alpha = 0.25f))

            is Brush -> Modifier
                .clip(RoundedCornerShape(12.pxToDp()))
                .background(background, alpha = 0.25f)

            else -> Modifier // 无选中背景
        }
    } else {
        Modifier.background(Color.Transparent)
    }
    // A selected card's border uses the Color or Brush at full strength, or the theme's selected
    // border color otherwise. An unselected card always uses the theme's unselected border color.
    val border = if (selected) {
        when (background) {
            is Color -> BorderStroke(1.pxToDp(), background)
            is Brush -> BorderStroke(1.pxToDp(), background)
            else -> BorderStroke(
                1.pxToDp(), LocalCustomColors.current.billingSelectedBorder
            )
        }
    } else {
        BorderStroke(1.pxToDp(), LocalCustomColors.current.billingUnSelectBorder)
    }
    // The outer box is 70 px tall and the card is 60 px tall and bottom-aligned. The 24 px tag
    // sits at the top and spans 0–24 px, so it overlaps the card's top edge, which starts at 10
    // px, by 14 px.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.pxToDp()),
        contentAlignment = Alignment.TopStart,
    ) {
        // 主体内容
        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(12.pxToDp()),
            color = Color.Transparent,
            border = border,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.pxToDp())
                .align(Alignment.BottomCenter)
                .then(selectedBackgroundModifier),
        ) {
            // PlanOptionItem returns a value that is invoked at once. A null old price is passed
            // as an empty string.
            PlanOptionItem(
                isSelected = selected,
                modifier = backgroundModifier,
                title = title,
                titleColor = titleTextColor,
                subtitle = subTitle,
                subtitleColor = subTitleTextColor,
                discount = discount,
                originalPrice = oldPriceText ?: "",
                price = price,
                unit = period
            )()
        }
        // "Save x%" 标签
        if (discount > 0) {
            // The end padding comes before the background, so it acts as a margin that keeps the
            // tag 14 px from the right edge.
            val saveBackgroundModifier = Modifier
                .padding(end = 14.pxToDp())
                .height(24.pxToDp())
                .clip(RoundedCornerShape(4.pxToDp()))
            // Ending the gradient at infinity makes it run diagonally across the whole tag,
            // whatever the tag's size.
            val saveBrush = Brush.linearGradient(
                colors = listOf(Color(0xFFFFAC4B), Color(0xFFF6D210)),
                start = Offset(0f, 0f),
                end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
            )
            // This horizontal padding comes after the background, so it is inner padding around
            // the text.
            Box(
                modifier = saveBackgroundModifier
                    .background(saveBrush)
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 6.pxToDp()),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Save $discount%",
                    color = subTextBgColor,
                    style = localCustomTypography.current.caption1.bold
                )
            }
        }
    }
}

/**
 * Pulses the alpha of a loading placeholder.
 */
private fun Modifier.shimmer(): Modifier = composed {
    // composed lets the modifier remember its own transition for each element it is applied to.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha moves from 0.3 to 0.9 over 800 ms and then reverses, so one full pulse takes 1600 ms.
    val alpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    // The alpha is read inside the layer block, so each animation frame updates the layer's alpha
    // without composing the content again.
    graphicsLayer { this.alpha = alpha.value }
}
