/*
 * Builds a Jetpack Compose tools screen: a top bar, an optional featured banner card and a
 * scrolling list of tool rows, all coloured from a VslStyleConfig and sized through pxToDp.
 * ToolsScreen collects the tools config and the premium flag from the view-model as Compose state,
 * asks the view-model once to fetch the config, and recomposes whenever either flow emits. The
 * child composables get only plain data and click lambdas, so every navigation choice is left to
 * the caller through the callbacks passed into ToolsScreen.
 */
package com.velririo.billing.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.velririo.billing.R
import com.velririo.billing.component.DynamicAsyncImage
import com.velririo.billing.model.ToolsConfig
import com.velririo.billing.model.VslBannerToolConfig
import com.velririo.billing.model.VslStyleConfig
import com.velririo.billing.model.VslToolConfig
import com.velririo.billing.style.localCustomTypography
import com.velririo.billing.style.pxToDp
import com.velririo.billing.ui.tools.VslToolsViewModel
import com.velririo.billing.utils.clickableSingle

/**
 * @param modifier modifier of root container
 * @param viewModel view-model of tools
 * @param styleConfig style-config
 * @param isShowSettingsButton show the back arrow instead of the title at the tools bar
 * @param onClickItem callback when click item at the tool-item
 * @param onClickBannerTool callback when click the featured banner tool
 * @param onClickSettings callback when click settings-button in the tools-bar
 * @param onClickBack callback when click the back arrow in the tools-bar
 * @param onClickPremium callback when click premium-icon button in the tools-bar
 */
@Composable
fun ToolsScreen(
    modifier: Modifier = Modifier,
    viewModel: VslToolsViewModel,
    styleConfig: VslStyleConfig,
    isShowSettingsButton: Boolean,
    onClickItem: (isPressBannerTool: Boolean, moduleConfigId: String) -> Unit,
    onClickBannerTool: (isPressBannerTool: Boolean, moduleConfigId: String) -> Unit,
    onClickSettings: () -> Unit,
    onClickBack: () -> Unit,
    onClickPremium: () -> Unit,
) {
    // collectAsState subscribes to the view-model's flows, so the first frame shows whatever value
    // the flow already holds before fetchToolsConfig has produced anything.
    val toolsConfig: ToolsConfig by viewModel.toolsConfig.collectAsState()
    val isEnablePremium: Boolean by viewModel.isEnablePremium.collectAsState()

    val context = LocalContext.current

    // Keyed on Unit, the effect runs once each time the screen enters composition, not on every
    // recomposition; it runs again only if the screen leaves and then re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.fetchToolsConfig(context)
    }

    // Both values may be null: a null list yields no tool rows and a null banner yields no card,
    // so an empty or unfetched config renders just the bar.
    val listTools = toolsConfig.listTools
    val bannerTool = toolsConfig.bannerTool

    Column(modifier = modifier
        .fillMaxSize()
        .background(styleConfig.backgroundColor)
        .padding(horizontal = 16.pxToDp())
    ) {
        Spacer(modifier = Modifier.height(12.pxToDp()))
        ToolsBar(
            styleConfig = styleConfig,
            onClickSettings = onClickSettings,
            onClickBack = onClickBack,
            onClickPremium = onClickPremium,
            showSettingsButton = isShowSettingsButton,
            isEnablePremium = isEnablePremium
        )

        Spacer(modifier = Modifier.height(9.pxToDp()))
        LazyColumn(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // The card is added only when bannerTool and its isFeature are both non-null; the
            // local val lets bannerTool be used as non-null inside the item lambda. Its click
            // reports true with the banner's moduleConfigId.
            if (bannerTool?.isFeature != null) {
                item {
                    FeaturedToolCard(
                        toolConfig = bannerTool,
                        styleConfig = styleConfig,
                        onClick = { onClickBannerTool(true, bannerTool.moduleConfigId) }
                    )
                }
            }

            // Each tool with a non-null isFeature becomes its own lazy item; clicks report false
            // with the tool's toolDirection as the id argument. Items have no key, so item
            // identity follows list position.
            listTools?.forEach { item: VslToolConfig ->
                if (item.isFeature != null) {
                    item {
                        ToolItem(
                            toolsConfig = item,
                            styleConfig = styleConfig,
                            onClick = { onClickItem(false, item.toolDirection) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a fixed-height rounded card whose whole area is clickable: a remote banner image fills it,
 * and a translucent strip along the bottom carries the title, subtitle and a pill-shaped button
 * label.
 */
@Composable
fun FeaturedToolCard(
    modifier: Modifier = Modifier,
    toolConfig: VslBannerToolConfig,
    styleConfig: VslStyleConfig,
    onClick: () -> Unit,
) {
    // Banner image on top; an overlay view at its bottom holds the title, description and button.
    val constraintSet = ConstraintSet {
        // These ids must match the layoutId modifiers on the children below; a child whose id does
        // not match any reference gets no constraints here.
        val image = createRefFor("image")
        val view = createRefFor("view")
        val title = createRefFor("title")
        val description = createRefFor("description")
        val button = createRefFor("button")

        constrain(image) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The strip is pinned to the image's bottom edge, and since the image fills the 282-high
        // card and the strip is 88 high, the overlay covers the bottom 88 of the card.
        constrain(view) {
            bottom.linkTo(image.bottom)
            start.linkTo(image.start)
            end.linkTo(image.end)
        }
        // The title spans from 18 inside the strip's start to 16 before the button's start;
        // fillToConstraints makes its width exactly that gap, so a long title ellipsizes instead
        // of running under the button.
        constrain(title) {
            top.linkTo(view.top, 16.pxToDp())
            start.linkTo(view.start, 18.pxToDp())
            end.linkTo(button.start, 16.pxToDp())
            width = Dimension.fillToConstraints
        }
        // The subtitle reuses the title's start and end, so both texts share one column 5 apart
        // vertically.
        constrain(description) {
            top.linkTo(title.bottom, 5.pxToDp())
            start.linkTo(title.start)
            end.linkTo(title.end)
            width = Dimension.fillToConstraints
        }
        // Linking both top and bottom to the strip centres the button vertically within it, 18
        // from its end.
        constrain(button) {
            top.linkTo(view.top)
            bottom.linkTo(view.bottom)
            end.linkTo(view.end, 18.pxToDp())
        }
    }

    // The caller's modifier is applied to the inner ConstraintLayout, not to the Card, so it
    // cannot change the card's fixed 282 height or its corner shape.
    Card(
        modifier = Modifier.fillMaxWidth().height(282.pxToDp()),
        shape = RoundedCornerShape(24.pxToDp())
    ) {
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = modifier
                .fillMaxSize()
                .clickableSingle(onClick = onClick)
        ) {
            DynamicAsyncImage(
                imageUrl = toolConfig.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .layoutId("image")
                    .fillMaxSize(),
                painter = painterResource(id = R.drawable.vsl_img_error)
            )

            // Children are drawn in order, so this 40%-opaque black strip sits above the image and
            // below the texts that follow it.
            Box(
                modifier = Modifier
                    .layoutId("view")
                    .fillMaxWidth()
                    .height(88.pxToDp())
                    .background(Color.Black.copy(alpha = 0.4f))
            )

            Text(
                text = toolConfig.toolTitle,
                modifier = Modifier.layoutId("title"),
                color = styleConfig.primaryTextColor,
                style = localCustomTypography.current.title3.bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                text = toolConfig.toolSubtitle,
                modifier = Modifier.layoutId("description"),
                color = styleConfig.secondaryTextColor,
                style = localCustomTypography.current.footnote.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Modifier order matters: clip before background rounds the white fill, and padding
            // after background puts the 16 by 8 inset inside the white pill. The label has no
            // click of its own; taps go to the layout's clickableSingle.
            Text(
                text = toolConfig.buttonTitle,
                modifier = Modifier
                    .layoutId("button")
                    .clip(RoundedCornerShape(24.pxToDp()))
                    .background(Color.White)
                    .padding(horizontal = 16.pxToDp(), vertical = 8.pxToDp()),
                color = Color.Black,
                style = localCustomTypography.current.footnote.medium
            )
        }
    }
}

/**
 * Draws one clickable 92-high row: a square bordered thumbnail on the left and a title and
 * subtitle stacked to its right.
 */
@Composable
fun ToolItem(
    modifier: Modifier = Modifier,
    toolsConfig: VslToolConfig,
    styleConfig: VslStyleConfig,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(92.pxToDp())
            .clickableSingle(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size(92) then padding(3) leaves an 86 square for the content, and the clip and the
        // 1-wide white border both apply to that inner square with radius 14.
        DynamicAsyncImage(
            imageUrl = toolsConfig.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(92.pxToDp())
                .padding(3.pxToDp())
                .clip(RoundedCornerShape(14.pxToDp()))
                .border(width = 1.pxToDp(), color = Color.White, shape = RoundedCornerShape(14.pxToDp())),
            painter = painterResource(id = R.drawable.vsl_img_error)
        )

        // weight(1f) gives the text column all width left after the 92 thumbnail, minus its 13
        // start padding.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 13.pxToDp()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // basicMarquee with Int.MAX_VALUE iterations keeps scrolling a title that is wider
            // than the column, repeating in effect without end.
            Text(
                text = toolsConfig.toolTitle,
                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                color = styleConfig.primaryTextColor,
                style = localCustomTypography.current.title3.bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                text = toolsConfig.toolSubtitle,
                modifier = Modifier.padding(top = 8.pxToDp()),
                color = styleConfig.secondaryTextColor,
                style = localCustomTypography.current.footnote.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

/**
 * Draws the 52-high top bar: on the left either a back arrow or the screen title, then an optional
 * premium icon, a 10 gap and a settings icon on the right.
 */
@Composable
fun ToolsBar(
    modifier: Modifier = Modifier,
    styleConfig: VslStyleConfig,
    onClickSettings: () -> Unit,
    onClickBack: () -> Unit,
    onClickPremium: () -> Unit,
    showSettingsButton: Boolean,
    isEnablePremium: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.pxToDp()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches place an element with weight(1f), so in either case the icons that follow
        // are pushed to the end of the row. The flag chooses between the back arrow and the title;
        // the settings icon does not depend on it.
        if (showSettingsButton) {
            Image(
                painter = painterResource(id = R.drawable.vsl_tools_bar_arrow_left),
                modifier = Modifier
                    .size(24.pxToDp())
                    .clickableSingle(onClick = onClickBack),
                contentDescription = null)
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Text(
                text = stringResource(id = R.string.vsl_tools_title),
                modifier = Modifier.weight(1f),
                color = styleConfig.primaryTextColor,
                style = localCustomTypography.current.title2.bold,
            )
        }

        // The premium icon appears only when the view-model's flag is true; the 10 gap after it is
        // kept either way, so the settings icon keeps its spacing from whatever comes before it.
        if (isEnablePremium) {
            Image(
                painter = painterResource(id = styleConfig.iconPremium),
                modifier = Modifier
                    .size(40.pxToDp())
                    .clickableSingle(onClick = onClickPremium),
                contentDescription = null)
        }

        Spacer(modifier = Modifier.width(10.pxToDp()))

        // The settings icon is drawn in every case and is always the last element in the row.
        Image(
            painter = painterResource(id = styleConfig.iconSetting),
            modifier = Modifier
                .size(40.pxToDp())
                .clickableSingle(onClick = onClickSettings),
            contentDescription = null)
    }
}
