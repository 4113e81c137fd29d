package ads.preload

import app.ads.InterstitialAdManager2
import ads.loadAdWithDefaults
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

internal class InterUninstallLoader(
  private val adLoader: InterstitialAdManager2,
  private val activity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    adLoader.loadAdWithDefaults(
      activityRef = WeakReference(activity),
      highAdUnitId = "YOUR_INTER_UNINSTALL_HIGH_AD_UNIT_ID",
      adUnitId = "YOUR_INTER_UNINSTALL_AD_UNIT_ID",
      showHighFlagKey = RemoteConfigKeys.SHOW_INTER_UNINSTALL_HIGH,
      showRegularFlagKey = RemoteConfigKeys.SHOW_INTER_UNINSTALL,
    )
  }
}
