package com.velririo.ads.compose.native_

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.velririo.ads.helper.adnative.NativeAdConfig

/**
 * A composable that displays a native ad.
 *
 * This composable handles loading the ad and displaying it in an AndroidView with shimmer effect.
 *
 * @param modifier The modifier for the ad view.
 * @param nativeAdConfig The configuration for the native ad.
 * @param tag The tag passed to [rememberNativeAdState].
 * @param uiConfig The UI configuration for the ad.
 * @param layoutId The optional layout ID to use for the shimmer effect.
 */
@Composable
fun NativeAdView(
    modifier: Modifier = Modifier,
    nativeAdConfig: NativeAdConfig,
    tag: String? = null,
    uiConfig: NativeAdUiConfig = rememberNativeAdState(nativeAdConfig, preloadKey = tag),
    @LayoutRes layoutId: Int? = null,
) {
    // Forwards to the three-argument overload, so the default uiConfig is created and remembered
    // with this tag.
    NativeAdView(
        uiConfig = uiConfig,
        modifier = modifier,
        layoutId = layoutId
    )
}

/**
 * A composable that displays a native ad.
 *
 * This composable handles loading the ad and displaying it in an AndroidView with shimmer effect.
 *
 * @param uiConfig The UI configuration for the ad.
 * @param modifier The modifier for the ad view.
 */
@Composable
fun NativeAdView(
    uiConfig: NativeAdUiConfig,
    modifier: Modifier = Modifier,
) {
    // Passing null makes the shimmer come from uiConfig.nativeAdConfig.layoutId.
    NativeAdView(
        uiConfig = uiConfig,
        modifier = modifier,
        layoutId = null
    )
}

/**
 * A composable that displays a native ad.
 *
 * This composable handles loading the ad and displaying it in an AndroidView with shimmer effect.
 *
 * @param uiConfig The UI configuration for the ad.
 * @param modifier The modifier for the ad view.
 * @param layoutId The optional layout ID to use for the shimmer effect.
 */
@Composable
fun NativeAdView(
    uiConfig: NativeAdUiConfig,
    modifier: Modifier = Modifier,
    @LayoutRes layoutId: Int? = null,
) {
    val isPreview = LocalInspectionMode.current
    if (isPreview) {
        val context = LocalContext.current
        // An explicit layoutId overrides the config's layout. In preview mode both are turned into
        // a shimmer; the inflate-and-cast path is not used.
        val nativeLayoutRes = layoutId ?: uiConfig.nativeAdConfig.layoutId
        AndroidView(
            modifier = modifier,
            factory = { ctx ->
                FrameLayout(ctx).apply {
                    addView(
                        NativeShimmerRender.createShimmerFromNativeLayout(
                            context = context,
                            layoutId = nativeLayoutRes
                        ),
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        )
        // Inspection mode stops here, so previews only draw the shimmer and never request an ad or
        // touch the helper.
        return
    }

    // Request ads whenever the UI config changes
    LaunchedEffect(uiConfig) {
        // Keyed on uiConfig, so recompositions with the same instance do not request again.
        // Passing a new instance cancels the running request and starts a fresh one.
        uiConfig.requestAds()
    }

    // Create a container for the shimmer and native ad content
    AndroidView(
        modifier = modifier,
        factory = { context ->
            // Create a container for the shimmer and native ad content
            val container = FrameLayout(context)

            // Add shimmer layout
            val shimmerLayout = if (layoutId != null) {
                // Inflate the provided layout and cast to ShimmerFrameLayout
                LayoutInflater.from(context)
                    .inflate(layoutId, container, false) as com.facebook.shimmer.ShimmerFrameLayout
            } else {
                // Build a shimmer from the native ad layout
                NativeShimmerRender.createShimmerFromNativeLayout(
                    context = context,
                    layoutId = uiConfig.nativeAdConfig.layoutId
                )
            }

            container.addView(
                shimmerLayout,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            // Return the container
            container
        },
        update = { container ->
            // Get the shimmer layout from the container
            val shimmerLayout =
                container.getChildAt(0) as? com.facebook.shimmer.ShimmerFrameLayout

            // Set the native content view
            if (shimmerLayout != null && uiConfig is NativeAdUiConfigImpl) {
                // The factory adds the shimmer as the only child, so index 0 is that shimmer. The
                // update block runs again on recomposition and rebinds the container and shimmer
                // to the helper each time. Configs that are not NativeAdUiConfigImpl get no
                // binding, and neither does a child that is not a ShimmerFrameLayout.
                uiConfig.helper.setNativeContentView(container)
                    .setShimmerLayoutView(shimmerLayout)
            }
        }
    )
}

/**
 * Preview for the NativeAdView composable.
 */
@Preview
@Composable
fun NativeAdViewPreview() {
    NativeAdView(
        modifier = Modifier.fillMaxWidth(),
        nativeAdConfig = NativeAdConfig(
            adUnitId = "preview-ad-unit-id",
            canShowAd = true,
            canReloadAd = true,
            layoutId = com.velririo.ads.R.layout.custom_native_admob_free_size
        )
    )
}

/**
 * Preview for the NativeAdView composable with a custom shimmer layout.
 */
@Preview
@Composable
fun NativeAdViewWithShimmerPreview() {
    val nativeAdConfig = NativeAdConfig(
        adUnitId = "preview-ad-unit-id",
        canShowAd = true,
        canReloadAd = true,
        layoutId = com.velririo.ads.compose.R.layout.layout_native_shimmer
    )
    // Passing layoutId routes through the inflate path outside preview, which requires this
    // layout's root to be a ShimmerFrameLayout.
    NativeAdView(
        uiConfig = rememberNativeAdState(nativeAdConfig),
        modifier = Modifier.fillMaxWidth(),
        layoutId = com.velririo.ads.compose.R.layout.layout_native_shimmer
    )
}
