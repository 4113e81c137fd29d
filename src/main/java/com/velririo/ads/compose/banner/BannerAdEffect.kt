package com.velririo.ads.compose.banner

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.velririo.ads.ads.wrapper.ApAdError

@Composable
fun BannerAdEffect(
    config: BannerAdUiConfig,
    onLoaded: (() -> Unit)? = null,
    onError: ((ApAdError) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onImpression: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    // remember has no keys, so the callbacks captured on first composition stay in use. Lambdas
    // passed on recomposition are not picked up.
    val bannerAdCallback = remember {
        BannerAdCallback(
            onLoaded = onLoaded,
            onError = onError,
            onClick = onClick,
            onImpression = onImpression,
            onClose = onClose,
        )
    }

    // Prevent ad loading in Preview mode
    if (LocalInspectionMode.current) return

    // Keyed on config, so the listener is registered on entering composition or when the config
    // changes, and removed when leaving.
    DisposableEffect(config) {
        Log.d("BannerAdEffect", "Registering ad listener")
        config.registerAdListener(bannerAdCallback)
        onDispose {
            Log.d("BannerAdEffect", "Unregistering ad listener")
            config.unregisterAdListener(bannerAdCallback)
        }
    }
}
