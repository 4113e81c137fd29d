/*
 * Creates and remembers the NativeAdUiConfig that native-ad composables share. In preview it
 * returns a PreviewNativeAdUiConfig. Otherwise it builds a NativeAdHelper for the hosting
 * activity, lifecycle owner and config, then wraps it in NativeAdUiConfigImpl. A change to config,
 * preloadKey, activity or owner creates a new helper, and with it a new wrapper.
 */
package com.velririo.ads.compose.native_

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velririo.ads.compose.common.findActivity
import com.velririo.ads.helper.adnative.NativeAdConfig
import com.velririo.ads.helper.adnative.NativeAdHelper

@Composable
fun rememberNativeAdState(
    config: NativeAdConfig,
    preloadKey : String? = null,
    owner: LifecycleOwner = LocalLifecycleOwner.current
): NativeAdUiConfig {

    if (LocalInspectionMode.current) {
        return remember {
            PreviewNativeAdUiConfig(config)
        }
    }

    val context = LocalContext.current
    val activity = context.findActivity()
    if (activity == null) {
        // error throws IllegalStateException when the composition's context does not resolve to an
        // Activity.
        error("Activity not found in LocalContext")
    }
    val manager = remember(config, preloadKey, activity, owner) {
        NativeAdHelper(activity, owner, config).also {
            // Preloading is switched on only when a key is given; a null key leaves the helper's
            // own preload setting.
            if (preloadKey != null) {
                it.setEnablePreloadWithKey(true, preloadKey)
            }
        }
    }
    return remember(manager){
        NativeAdUiConfigImpl(manager)
    }
}
