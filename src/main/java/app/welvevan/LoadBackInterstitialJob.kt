/*
 * Preloads the back-navigation interstitial that AdEventCollector shows on NavigateBack, using the
 * same unit pair.
 */
package app.welvevan

import androidx.compose.runtime.MutableState
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import app.ads.InterstitialAdManager2
import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadBackInterstitialJob(
    adManager: InterstitialAdManager2,
    activityRef: Activity?,
    showAdsState: MutableState<Boolean>,
) {
    // Skips the load when ads are off or the pair is already loaded, so repeated calls do not
    // request a second ad.
    if (showAdsState.value &&
        !adManager.isLoaded("ca-app-pub-0000000000000000/0000000001" to "ca-app-pub-0000000000000000/0000000002")
    ) {
        // The activity is held weakly so that a pending load does not keep it alive. Each unit id
        // is paired with its own remote config key.
        adManager.loadAdWhenReady(
            activityWeakReference = WeakReference(activityRef),
            idHighPriority = "ca-app-pub-0000000000000000/0000000001",
            idNormal = "ca-app-pub-0000000000000000/0000000002",
            keyHighPriority = RemoteConfigKeys.SHOW_INTER_BACK_HIGH,
            keyNormal = RemoteConfigKeys.SHOW_INTER_BACK,
        )
    }
}
