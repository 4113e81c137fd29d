/*
 * Preloads the native ad for the loading screen. It passes high and normal remote config keys, the
 * matching unit ids, and a preload key string.
 */
package app.welvevan

import android.content.Context
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import app.ads.NativeAdManager2
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadNativeAdJob(context: Context) {
    NativeAdManager2.loadNativeAd(
        context,
        RemoteConfigKeys.SHOW_NATIVE_LOADING_HIGH,
        RemoteConfigKeys.SHOW_NATIVE_LOADING,
        "ca-app-pub-0000000000000000/0000000005",
        "ca-app-pub-0000000000000000/0000000006",
        "native_ad_loading_preload_key",
    )
}
