/*
 * Builds the BannerAdUiConfig a composable drives: PreviewBannerAdUiConfig under inspection mode,
 * otherwise a BannerAdHelper bound to the host activity and lifecycle, wrapped in
 * BannerAdUiConfigImpl.
 */
package com.velririo.ads.compose.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velririo.ads.compose.common.findActivity
import com.velririo.ads.helper.banner.BannerAdConfig
import com.velririo.ads.helper.banner.BannerAdHelper

@Composable
fun rememberBannerAdState(
    config: BannerAdConfig,
    preloadKey: String? = null,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
): BannerAdUiConfig {
    // Handle preview mode
    if (LocalInspectionMode.current) {
        return remember {
            PreviewBannerAdUiConfig(config = config)
        }
    }

    val context = LocalContext.current
    val activity = context.findActivity()

    // When findActivity returns null, error throws IllegalStateException.
    return activity?.let {
        // remember has no keys, so the helper is built once; later config, owner or preloadKey
        // values are not applied.
        val helper = remember {
            BannerAdHelper(
                activity = it,
                lifecycleOwner = owner,
                config = config
            ).apply {
                preloadKey?.let {
                    setEnablePreloadWithKey(true, it)
                }
            }
        }
        // Keyed on helper, so the wrapper is rebuilt only when the helper instance changes.
        remember(helper) {
            BannerAdUiConfigImpl(
                bannerAdHelper = helper
            )
        }
    } ?: error("Activity not found in LocalContext")
}
