/*
 * Asks NativeAdManager2 to load the loading-screen native ad, passing the high and normal
 * remote-config keys, both ad units and a fixed preload key; there is no check here, so every run
 * reaches the loader.
 */
package app.generator.ui

import android.content.Context
import app.ads.NativeAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys

/**
 * Preloads native ad via [NativeAdManager2.loadNativeAd].
 */
internal class NativeAdPreloadJob(
    private val context: Context
) {
    suspend fun run() {
        val high = RemoteConfigKeys.SHOW_NATIVE_LOADING_HIGH
        val normal = RemoteConfigKeys.SHOW_NATIVE_LOADING
        val adUnitMap = "YOUR_NATIVE_LOADING_HIGH_AD_UNIT_ID"
        val adUnitList = "YOUR_NATIVE_LOADING_AD_UNIT_ID"
        NativeAdManager2.loadNativeAd(
            context,
            high,
            normal,
            adUnitMap,
            adUnitList,
            "native_ad_loading_preload_key"
        )
    }
}
