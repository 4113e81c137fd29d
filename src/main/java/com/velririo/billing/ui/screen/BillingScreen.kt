/*
 * Builds the Jetpack Compose paywall UI out of settings read from
 * `VslBillingViewModel.billingConfig`. `BillingScreen` is the entry point: it applies `AppTheme`
 * with the configured font and hands the view model, a close-button visibility `State` and five
 * callbacks to `BillingScreenContent`. The other composables build the header, benefit list and
 * purchase area. They take their colours, texts, prices and modifiers from `billingConfig`. They
 * take the selected package from the view model's `packageSelected` flow. Click callbacks are
 * threaded down unchanged from the parent composables to the rows, button and links that fire
 * them.
 */
package com.velririo.billing.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.billing.compose.BillingScreenContent
import com.velririo.billing.R
import com.velririo.billing.component.DynamicAsyncImage
import com.velririo.billing.component.SubItem
import com.velririo.billing.style.AppTheme
import com.velririo.billing.style.localCustomTypography
import com.velririo.billing.style.pxToDp
import com.velririo.billing.ui.VslBillingViewModel
import com.velririo.billing.utils.clickableSingle

/**
 * Lays out a vertical list of benefit rows, 12 px-derived dp apart, with 26 on each side, all
 * drawn in `benefitTextColor`; an empty list still emits the padded but empty column.
 */
@Composable
fun Benefits(
    benefits: List<String>,
    benefitTextColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 26.pxToDp()),
        verticalArrangement = Arrangement.spacedBy(12.pxToDp()),
        horizontalAlignment = Alignment.Start,
    ) {
        // Caps the list at four entries: with six benefits only the first four show, and a list of
        // two shows both, since `take` returns fewer items without failing.
        val limitBenefit = benefits.take(4)
        limitBenefit.forEach { benefit ->
            com.velririo.billing.component.Benefit(
                text = benefit,
                color = benefitTextColor,
            )
        }
    }
}

/**
 * Entry composable: it turns the view model's close-button flow into Compose state and wraps the
 * content in the app theme; each click callback is forwarded through a fresh lambda that simply
 * invokes it.
 */
@Composable
fun BillingScreen(
    vslBillingViewModel: VslBillingViewModel,
    onCloseClick: () -> Unit,
    onPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // `collectAsState` subscribes to the flow while this composable is in composition, so changes
    // to close-button visibility trigger recomposition; the `State` object itself is passed on
    // rather than its current value.
    val showCloseButton =
        vslBillingViewModel.stateVisibleCloseButton.collectAsState()
    // The font setting from `billingConfig` is given to `AppTheme`, so the content composed inside
    // it runs under that theme.
    AppTheme(fontFamily = vslBillingViewModel.billingConfig.fontConfig) {
        BillingScreenContent(
            viewModel = vslBillingViewModel,
            showHeaderState = showCloseButton,
            onHeaderClick = { onCloseClick() },
            onPurchaseClick = { onPurchaseClick() },
            onRestoreClick = { onRestoreClick() },
            onTermsClick = { onTermsClick() },
            onPrivacyClick = { onPrivacyClick() },
        )
    }
}

/**
 * Full-width tappable box with a single centred line of text; the tap handler is attached through
 * `clickableSingle` on the box, so the whole box area responds, not only the text.
 */
@Composable
fun ContinueButton(
    text: String,
    textColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .clickableSingle(
                onClick = {
                    onClick()
                },
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(8.pxToDp())
                .basicMarquee(
                    iterations = Int.MAX_VALUE,
                ),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = localCustomTypography.current.body.bold
        )
    }
}

/**
 * Stacks an optional close icon over the header image; because the icon is declared after the
 * image in the `Box`, it is drawn on top, and when `visibleCloseButton` is false only the image is
 * emitted.
 */
@Composable
fun HeaderSub(
    url: String,
    bgColor: Color,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    visibleCloseButton: Boolean,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ImageBackground(url, bgColor = bgColor)
        if (visibleCloseButton) {
            // Modifier order matters here: padding comes before `size` and `clickableSingle`, so
            // the 24/36 offset lies outside the tappable area and only the 32-unit icon square
            // reacts to taps.
            Image(
                painter = painterResource(id = R.drawable.vsl_billing_close),
                contentDescription = "Close Billing Screen",
                modifier = Modifier
                    .padding(start = 24.pxToDp(), top = 36.pxToDp())
                    .size(32.pxToDp())
                    .clickableSingle(onClick = { onCloseClick() })
            )
        }
    }
}

/**
 * Draws the header image at full width and natural height, then paints a vertical gradient over
 * its lower part so it blends into `bgColor`.
 */
@Composable
fun ImageBackground(url: String, bgColor: Color) {
    // `copy(alpha = 1f)` forces the end colour to full opacity whatever alpha `bgColor` carries,
    // so the bottom edge of the image is fully covered by the background colour.
    val gradientColors = if (isSystemInDarkTheme()) {
        listOf(Color.Transparent, bgColor.copy(alpha = 1f))
    } else {
        listOf(Color.Transparent, bgColor.copy(alpha = 1f))
    }
    DynamicAsyncImage(
        url,
        contentDescription = "Billing Image",
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .drawWithContent {
                // Content is drawn first so the gradient rectangle lands on top of the image.
                // Example: for an image 1000 px tall, the gradient runs from y 400 (transparent)
                // to y 1000 (opaque). The top 40% keeps the start colour, which is transparent, so
                // that part stays untouched.
                drawContent()
                // Fade the lower part of the image into the background colour
                drawRect(
                    brush = Brush.verticalGradient(
                        gradientColors,
                        startY = size.height * 0.4f,
                        endY = size.height
                    )
                )
            },
    )
}

/**
 * Lower half of the paywall: a centred benefit title, the benefit list, then `SubBar`, to which
 * the continue, ad, terms and privacy callbacks are passed on.
 */
@Composable
fun SubContent(
    vslBillingViewModel: VslBillingViewModel,
    modifier: Modifier = Modifier,
    onContinueClick: () -> Unit,
    onContinueWithAdClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any null along the chain (no paywall config, no title object or no title content) falls
        // back to an empty string, so the `Text` below always gets a value.
        val benefitTitle =
            vslBillingViewModel.billingConfig.vslPayWallConfig?.benefitTitle?.benefitTitleContent
                ?: ""
        // The title is limited to two lines; longer titles are cut with an ellipsis rather than
        // pushing the benefits down.
        Text(
            text = benefitTitle,
            modifier = Modifier.fillMaxWidth(),
            color = vslBillingViewModel.billingConfig.benefitTitleColor,
            style = localCustomTypography.current.title1.bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // Fixed 20-unit gap between the title and the first benefit row.
        Spacer(modifier = Modifier.height(20.pxToDp()))
        Benefits(
            vslBillingViewModel.billingConfig.listBenefit,
            vslBillingViewModel.billingConfig.benefitColor,
        )
        // Top padding of 18 separates the package list from the last benefit row.
        SubBar(
            modifier = Modifier.padding(top = 18.pxToDp()),
            vslBillingViewModel,
            onContinueClick = onContinueClick,
            onContinueWithAdClick = onContinueWithAdClick,
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick
        )
    }
}

/**
 * Purchase area in fixed order: package rows, continue button, either the continue-with-ads link
 * or a spacer, and the policy row.
 */
@Composable
fun SubBar(
    modifier: Modifier = Modifier,
    vslBillingViewModel: VslBillingViewModel,
    onContinueClick: () -> Unit,
    onContinueWithAdClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // Both sizes go through `pxToDp` once here and are reused below, so the gaps around the button
    // and link stay equal.
    val paddingHorizontal = 11.pxToDp()
    val itemSpacing = 18.pxToDp()
    Column(
        modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SubItems(vslBillingViewModel)
        // When `continueButtonText` is null, the localized default string is used. `clip` is
        // placed before `then(continueModifierByBg)`, so whatever the configured modifier draws is
        // cut to the rounded shape.
        ContinueButton(
            vslBillingViewModel.billingConfig.continueButtonText
                ?: stringResource(id = R.string.vsl_billing_continue),
            textColor = vslBillingViewModel.billingConfig.continueTextColor,
            modifier = Modifier
                .padding(top = itemSpacing)
                .fillMaxWidth()
                .height(48.pxToDp())
                .clip(RoundedCornerShape(40.pxToDp()))
                .then(vslBillingViewModel.billingConfig.continueModifierByBg),
            onClick = onContinueClick
        )
        // The link's vertical padding puts `itemSpacing` above and below it; when the link is
        // hidden, the spacer still keeps one `itemSpacing` gap before the policy row.
        if (vslBillingViewModel.billingConfig.canShowContinueWithAd()) {
            Text(
                text = stringResource(id = R.string.vsl_billing_continue_with_ads),
                modifier = Modifier
                    .padding(vertical = itemSpacing)
                    .clickableSingle(onClick = { onContinueWithAdClick() }),
                color = vslBillingViewModel.billingConfig.continueWithAdColor,
                textDecoration = TextDecoration.Underline,
                style = localCustomTypography.current.footnote.regular
            )
        } else {
            Spacer(modifier = Modifier.height(itemSpacing))
        }
        // Side padding of 11 and bottom padding of 25 keep the policy links off the screen edges.
        PolicyUI(
            vslBillingViewModel = vslBillingViewModel,
            modifier = Modifier
                .padding(
                    start = paddingHorizontal,
                    end = paddingHorizontal,
                    bottom = 25.pxToDp()
                ),
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick
        )
    }
}

/**
 * One row with terms on the left, the "cancel any time" note in the middle and privacy on the
 * right, spread apart by `SpaceBetween`; only the two outer texts are clickable and underlined.
 */
@Composable
fun PolicyUI(
    vslBillingViewModel: VslBillingViewModel,
    modifier: Modifier = Modifier,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // `fillMaxWidth` is chained after the caller's modifier, so the row always spans the available
    // width and `SpaceBetween` has room to push the outer texts to the edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.vsl_billing_terms_of_service),
            modifier = Modifier.clickableSingle(onClick = { onTermsClick() }),
            color = vslBillingViewModel.billingConfig.termColor,
            textDecoration = TextDecoration.Underline,
            style = localCustomTypography.current.caption1.medium
        )
        Text(
            text = stringResource(id = R.string.vsl_billing_cancel_any_time),
            color = vslBillingViewModel.billingConfig.cancelAnyTimeColor,
            style = localCustomTypography.current.footnote.medium
        )
        Text(
            text = stringResource(id = R.string.vsl_billing_privacy_policy),
            modifier = Modifier.clickableSingle(onClick = { onPrivacyClick() }),
            color = vslBillingViewModel.billingConfig.policyColor,
            textDecoration = TextDecoration.Underline,
            style = localCustomTypography.current.caption1.medium,
        )
    }
}

/**
 * Emits one row per package the paywall config defines, in a fixed order: weekly, monthly,
 * quarterly, yearly, lifetime. A null package or a null config skips its row.
 */
@Composable
fun SubItems(vslBillingViewModel: VslBillingViewModel) {
    // Reading `selected.value` inside each row ties this composable to the selection flow, so
    // tapping a package recomposes the list and moves the highlight.
    val selected = vslBillingViewModel.packageSelected.collectAsState()
    Column(
        verticalArrangement = Arrangement.spacedBy(10.pxToDp()),
        horizontalAlignment = Alignment.Start,
    ) {
        // `setFirstPackageVisibleSelected` runs in the composition body for every package that is
        // present, in display order, and again on every recomposition of this list, not just once.
        // The periodic packages pass 2, the lifetime package passes 1.
        vslBillingViewModel.billingConfig.vslPayWallConfig?.packages?.weekly?.let { weekly ->
            vslBillingViewModel.setFirstPackageVisibleSelected(
                weekly.idPackage,
                2
            )
            // `isSelected` compares the row's `idPackage` with the current selection, so at most
            // one row matches unless two packages share an id. If `discount` is fractional,
            // `toInt` truncates it toward zero, e.g. 33.7 shows as 33. A null subtitle becomes an
            // empty string.
            SubItem(
                onClick = { vslBillingViewModel.setPackageSelected(weekly.idPackage, 2) },
                isSelected = selected.value.packageId == weekly.idPackage,
                tagText = weekly.discount.toInt(),
                title = "Weekly",
                period = "week",
                titleTextColor = vslBillingViewModel.billingConfig.weeklyTitleColor,
                subTitle = weekly.weeklySubtitleContent.let { it ?: "" },
                subTitleTextColor = vslBillingViewModel.billingConfig.weeklySubTitleColor,
                subTextBgColor = vslBillingViewModel.billingConfig.discountTextColor,
                price = vslBillingViewModel.billingConfig.weeklyPrice,
                oldPriceText = vslBillingViewModel.billingConfig.oldPriceWeekly,
                modifier = vslBillingViewModel.billingConfig.packagedSelectedModifier
            )
        }
        // Same pattern as the weekly row, with the monthly id, colours, price and old price.
        vslBillingViewModel.billingConfig.vslPayWallConfig?.packages?.monthly?.let { monthly ->
            vslBillingViewModel.setFirstPackageVisibleSelected(
                monthly.idPackage,
                2
            )
            SubItem(
                onClick = { vslBillingViewModel.setPackageSelected(monthly.idPackage, 2) },
                isSelected = selected.value.packageId == monthly.idPackage,
                tagText = monthly.discount.toInt(),
                title = "Monthly",
                period = "month",
                titleTextColor = vslBillingViewModel.billingConfig.monthlyTitleColor,
                subTitle = monthly.monthlySubtitleContent.let { it ?: "" },
                subTitleTextColor = vslBillingViewModel.billingConfig.monthlySubTitleColor,
                subTextBgColor = vslBillingViewModel.billingConfig.discountTextColor,
                price = vslBillingViewModel.billingConfig.monthlyPrice,
                oldPriceText = vslBillingViewModel.billingConfig.oldPriceMonthly,
                modifier = vslBillingViewModel.billingConfig.packagedSelectedModifier
            )
        }
        // Same pattern, with the quarterly id, colours, price and old price.
        vslBillingViewModel.billingConfig.vslPayWallConfig?.packages?.quarterly?.let { quarterly ->
            vslBillingViewModel.setFirstPackageVisibleSelected(
                quarterly.idPackage,
                2
            )
            SubItem(
                onClick = { vslBillingViewModel.setPackageSelected(quarterly.idPackage, 2) },
                isSelected = selected.value.packageId == quarterly.idPackage,
                tagText = quarterly.discount.toInt(),
                title = "Quarterly",
                period = "quarter",
                titleTextColor = vslBillingViewModel.billingConfig.quarterlyTitleColor,
                subTitle = quarterly.quarterlySubtitleContent.let { it ?: "" },
                subTitleTextColor = vslBillingViewModel.billingConfig.quarterlySubTitleColor,
                subTextBgColor = vslBillingViewModel.billingConfig.discountTextColor,
                price = vslBillingViewModel.billingConfig.quarterlyPrice,
                oldPriceText = vslBillingViewModel.billingConfig.oldPriceQuarterly,
                modifier = vslBillingViewModel.billingConfig.packagedSelectedModifier
            )
        }
        // Same pattern, with the yearly id, colours, price and old price.
        vslBillingViewModel.billingConfig.vslPayWallConfig?.packages?.yearly?.let { yearly ->
            vslBillingViewModel.setFirstPackageVisibleSelected(
                yearly.idPackage,
                2
            )
            SubItem(
                onClick = { vslBillingViewModel.setPackageSelected(yearly.idPackage, 2) },
                isSelected = selected.value.packageId == yearly.idPackage,
                tagText = yearly.discount.toInt(),
                title = "Yearly",
                period = "year",
                titleTextColor = vslBillingViewModel.billingConfig.yearlyTitleColor,
                subTitle = yearly.yearlySubtitleContent.let { it ?: "" },
                subTitleTextColor = vslBillingViewModel.billingConfig.yearlySubTitleColor,
                subTextBgColor = vslBillingViewModel.billingConfig.discountTextColor,
                price = vslBillingViewModel.billingConfig.yearlyPrice,
                oldPriceText = vslBillingViewModel.billingConfig.oldPriceYearly,
                modifier = vslBillingViewModel.billingConfig.packagedSelectedModifier
            )
        }
        // The lifetime package passes 1 to both `setFirstPackageVisibleSelected` and
        // `setPackageSelected`, where the periodic packages pass 2.
        vslBillingViewModel.billingConfig.vslPayWallConfig?.packages?.lifetime?.let { lifetime ->
            vslBillingViewModel.setFirstPackageVisibleSelected(
                lifetime.idPackage,
                1
            )
            // `period` is an empty string because the lifetime package has no repeat interval to
            // show next to its price.
            SubItem(
                onClick = { vslBillingViewModel.setPackageSelected(lifetime.idPackage, 1) },
                isSelected = selected.value.packageId == lifetime.idPackage,
                tagText = lifetime.discount.toInt(),
                title = "Lifetime",
                period = "",
                titleTextColor = vslBillingViewModel.billingConfig.lifetimeTitleColor,
                subTitle = lifetime.lifetimeSubtitleContent.let { it ?: "" },
                subTitleTextColor = vslBillingViewModel.billingConfig.lifetimeSubTitleColor,
                subTextBgColor = vslBillingViewModel.billingConfig.discountTextColor,
                price = vslBillingViewModel.billingConfig.lifetimePrice,
                oldPriceText = vslBillingViewModel.billingConfig.oldPriceLifetime,
                modifier = vslBillingViewModel.billingConfig.packagedSelectedModifier
            )
        }
    }
}
