/*
 * Ties a native ad's event callbacks to the composable's time in composition. NativeAdEffect
 * builds one NativeAdCallback and, when onUpdateNativeAdView is given, one OnUpdateNativeAdView
 * adapter. A DisposableEffect keyed on config passes both to registerAdListenerEffect. That
 * function registers them with the config and returns a disposal that unregisters the callback
 * again. In preview or inspection mode nothing is built or registered.
 */
package com.velririo.ads.compose.native_

import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.velririo.ads.ads.wrapper.ApAdError
import com.velririo.ads.helper.adnative.callback.OnUpdateNativeAdView
import com.velririo.ads.helper.adnative.params.AdNativeMediation

@Composable
fun NativeAdEffect(
    config: NativeAdUiConfig,
    onLoaded: (() -> Unit)? = null,
    onFailed: ((ApAdError) -> Unit)? = null,
    onClicked: (() -> Unit)? = null,
    onImpression: (() -> Unit)? = null,
    onClosed: (() -> Unit)? = null,
    onUpdateNativeAdView: ((Int, View?, AdNativeMediation?) -> Unit)? = null,
) {
    // Previews have no real ad helper to attach to, so the effect is skipped there.
    if (LocalInspectionMode.current) return
    // Remembered without keys, so the lambdas from the first composition are the ones kept while
    // this call stays composed.
    val nativeAdCallback = remember {
        NativeAdCallback(onLoaded, onFailed, onClicked, onImpression, onClosed)
    }
    val updateNativeAdViewListener = remember {
        // Yields null when no view-update lambda is passed, and registerAdListenerEffect then
        // leaves the config's view listener unset.
        onUpdateNativeAdView?.let {
            object : OnUpdateNativeAdView {
                override fun setOnUpdateNativeAdView(
                    layoutId: Int,
                    nativeAdView: View?,
                    mediationType: AdNativeMediation?
                ) {
                    onUpdateNativeAdView.invoke(layoutId, nativeAdView, mediationType)
                }
            }
        }
    }
    // Keyed on config, so registration runs when entering composition or when the config changes,
    // and disposes when leaving.
    DisposableEffect(config, remember<DisposableEffectScope.() -> DisposableEffectResult>(config) {
        { registerAdListenerEffect(config, nativeAdCallback, updateNativeAdViewListener, this) }
    })
}

private fun registerAdListenerEffect(
    config: NativeAdUiConfig,
    callback: NativeAdCallback,
    updateListener: OnUpdateNativeAdView?,
    scope: DisposableEffectScope
): DisposableEffectResult {
    Log.d("NativeAdEffect", "Registering ad listener")
    config.registerAdListener(callback)
    if (updateListener != null) {
        config.setOnUpdaterNativeAdViewListener(updateListener)
    }
    // Only the event callback is removed here.
    return scope.onDispose {
        Log.d("NativeAdEffect", "Unregistering ad listener")
        config.unregisterAdListener(callback)
    }
}
