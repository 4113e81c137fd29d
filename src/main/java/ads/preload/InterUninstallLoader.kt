/*
 * Runs as a suspending block that asks the interstitial ad manager to load the uninstall-flow
 * interstitial, passing a high-priority and a normal ad unit ID, each with its remote config key.
 */
package ads.preload

import app.ads.InterstitialAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

internal class InterUninstallLoader(
  private val adLoader: InterstitialAdManager2,
  private val activity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The activity is wrapped in a WeakReference, which by itself does not keep the activity from
   * being garbage collected.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Loading state and result callbacks keep their defaults.
    adLoader.loadAdWhenReady(
      activityWeakReference = WeakReference(activity),
      idHighPriority = "YOUR_INTER_UNINSTALL_HIGH_AD_UNIT_ID",
      idNormal = "YOUR_INTER_UNINSTALL_AD_UNIT_ID",
      keyHighPriority = RemoteConfigKeys.SHOW_INTER_UNINSTALL_HIGH,
      keyNormal = RemoteConfigKeys.SHOW_INTER_UNINSTALL,
    )
  }
}
