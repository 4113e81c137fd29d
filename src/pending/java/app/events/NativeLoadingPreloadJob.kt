package app.events

import android.content.Context
import app.ads.NativeAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys

/**
 * Uses the loading config keys and a cacheKey distinct from the one preloadNativeUpload passes.
 */
suspend fun preloadNativeLoading(context: Context) {
    NativeAdManager2.loadNativeAd(
        context = context,
        showNativeHigh = RemoteConfigKeys.SHOW_NATIVE_LOADING_HIGH,
        showNative = RemoteConfigKeys.SHOW_NATIVE_LOADING,
        adId = "ca-app-pub-0000000000000000/0000000003",
        fallbackId = "ca-app-pub-0000000000000000/0000000004",
        cacheKey = "native_ad_loading_preload_key"
    )
}
