/*
 * Preloads a native ad the same way as the loading preload, but with the upload config keys, its
 * own id pair and the library preload key.
 */
package app.events

import android.content.Context
import app.ads.NativeAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys

suspend fun preloadNativeUpload(context: Context) {
    NativeAdManager2.loadNativeAd(
        context = context,
        keyHighPriority = RemoteConfigKeys.SHOW_NATIVE_UPLOAD_HIGH,
        keyNormal = RemoteConfigKeys.SHOW_NATIVE_UPLOAD,
        idHighPriority = "ca-app-pub-0000000000000000/0000000001",
        idNormal = "ca-app-pub-0000000000000000/0000000002",
        key = "native_ad_library_preload_key",
    )
}
