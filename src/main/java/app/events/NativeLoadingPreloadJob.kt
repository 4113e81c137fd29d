/*
 * Preloads the native ad shown while loading. It hands the manager a high-priority id and a normal
 * id, each paired with its remote config key, and the fixed preload key that names this ad.
 */
package app.events

import android.content.Context
import app.ads.NativeAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys

suspend fun preloadNativeLoading(context: Context) {
    NativeAdManager2.loadNativeAd(
        context = context,
        keyHighPriority = RemoteConfigKeys.SHOW_NATIVE_LOADING_HIGH,
        keyNormal = RemoteConfigKeys.SHOW_NATIVE_LOADING,
        idHighPriority = "ca-app-pub-0000000000000000/0000000003",
        idNormal = "ca-app-pub-0000000000000000/0000000004",
        key = "native_ad_loading_preload_key"
    )
}
