/*
 * Runs as a suspending block that loads the uninstall-reason native ad through NativeAdManager2,
 * passing a high-priority and a normal ad unit ID, each with its remote config key.
 */
package ads.preload

import app.ads.NativeAdManager2
import android.content.Context
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.CoroutineScope

internal class NativeReasonPreloader(
  private val context: Context,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Only the context comes from this class and every other argument is fixed, so each run
    // requests the same units under the same key.
    NativeAdManager2.loadNativeAd(
      context = context,
      keyHighPriority = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL_HIGH,
      keyNormal = RemoteConfigKeys.SHOW_NATIVE_REASON_UNINSTALL,
      idHighPriority = "YOUR_NATIVE_REASON_HIGH_AD_UNIT_ID",
      idNormal = "YOUR_NATIVE_REASON_AD_UNIT_ID",
      key = "native_ad_reason_preload_key",
    )
  }
}
