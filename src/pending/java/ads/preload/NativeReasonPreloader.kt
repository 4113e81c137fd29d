package ads.preload

import app.ads.NativeAdManager2
import android.content.Context
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.CoroutineScope

internal class NativeReasonPreloader(
  private val context: Context,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The preloaded ad is stored under this cache key string, so whatever shows it must use the
    // identical key.
    NativeAdManager2.loadNativeAd(
      parent = context,
      showHighFlagKey = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL_HIGH,
      showRegularFlagKey = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL,
      primaryHighAdUnitId = "YOUR_NATIVE_REASON_HIGH_AD_UNIT_ID",
      primaryAdUnitId = "YOUR_NATIVE_REASON_AD_UNIT_ID",
      cacheKey = "native_ad_reason_preload_key",
    )
  }
}
