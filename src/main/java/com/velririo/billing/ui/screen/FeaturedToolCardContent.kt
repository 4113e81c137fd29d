/*
 * Draws a tappable tool banner card: a full-size image, a translucent dark strip, a one-line
 * scrolling title, a subtitle of up to two lines and a "try now" pill. Text comes from
 * bannerConfig, while colors and the gradient come from styleConfig. Where each child sits is
 * decided only by the caller's constraintSet, matched through the ids "image", "view", "title",
 * "description" and "button". Only the outer layout handles taps, and it forwards them to onClick.
 */
package com.velririo.billing.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import com.velririo.billing.R
import com.velririo.billing.component.DynamicAsyncImage
import com.velririo.billing.model.VslBannerToolConfig
import com.velririo.billing.model.VslStyleConfig
import com.velririo.billing.style.localCustomTypography
import com.velririo.billing.style.pxToDp
import com.velririo.billing.utils.clickableSingle

/**
 * The constraintSet must name all five ids, or the missing child is left without constraints.
 * fillMaxSize is appended to the caller's modifier, so the card takes all the space its parent
 * allows.
 */
@Composable
internal fun ColumnScope.FeaturedToolCardContent(
    constraintSet: ConstraintSet,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    bannerConfig: VslBannerToolConfig,
    styleConfig: VslStyleConfig
) {
    // Children are placed by their layout ids through constraintSet
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier.fillMaxSize()
            .clickableSingle(onClick = { onClick() }),
    ) {
        // Being the first child, the image is drawn beneath every later child.
        DynamicAsyncImage(
            bannerConfig.imageUrl,
            null,
            Modifier
                .fillMaxSize()
                .layoutId("image"),
            painterResource(R.drawable.vsl_banner_error)
        )

        // The strip is black at 60% alpha so the text over it stays readable. It spans the card's
        // width, and its height is 99 passed through pxToDp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(99.pxToDp())
                .background(
                    Color.Black.copy(
                        alpha = 0.6F
                    )
                )
                .layoutId("view")
        )

        // With Int.MAX_VALUE iterations the marquee effectively never stops scrolling a title
        // wider than its one line.
        Text(
            text = bannerConfig.bannerTitle,
            modifier = Modifier
                .basicMarquee(
                    iterations = Int.MAX_VALUE
                )
                .layoutId("title"),
            style = localCustomTypography.current.title3.bold,
            color = styleConfig.primaryTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The top padding of 2 through pxToDp separates the subtitle from the title.
        Text(
            text = bannerConfig.bannerSubtitle,
            modifier = Modifier
                .padding(top = 2.pxToDp())
                .layoutId("description"),
            style = localCustomTypography.current.footnote.regular,
            color = styleConfig.secondaryTextColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // The button is plain text with no click handler, so a tap on it reaches the card's
        // onClick. Background comes before padding, so the gradient also fills the padded area,
        // and a corner radius larger than half the height gives fully rounded ends.
        Text(
            text = stringResource(R.string.vsl_tools_button_try_now),
            modifier = Modifier
                .layoutId("button")
                .background(
                    brush = styleConfig.buttonGradient,
                    shape = RoundedCornerShape(100.pxToDp()),
                )
                .padding(horizontal = 16.pxToDp(), vertical = 12.pxToDp()),
            style = localCustomTypography.current.footnote.bold,
            color = styleConfig.primaryTextColor,
        )
    }
}
