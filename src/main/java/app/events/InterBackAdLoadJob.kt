/*
 * Loads the back-navigation interstitial at most once per call. It returns early when the
 * MutableState flag is off or when the same id pair already reports loaded. Otherwise it asks the
 * loader to load with a high-priority id and a normal id, each paired with its remote config key.
 */
package app.events

import androidx.compose.runtime.MutableState
import android.app.Activity
import app.ads.InterstitialAdManager2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import java.lang.ref.WeakReference

suspend fun loadInterBackAd(
    adLoader: InterstitialAdManager2,
    host: Activity?,
    isEnabled: MutableState<Boolean>
) {
    if (!isEnabled.value) return

    // Must match the two ids loaded below, or isLoaded checks a different ad.
    val key = Pair(
        "ca-app-pub-0000000000000000/0000000005",
        "ca-app-pub-0000000000000000/0000000006"
    )
    if (adLoader.isLoaded(key)) return

    // The host is held through a WeakReference, so a pending load does not keep the activity
    // alive, and the empty generateSuccess runs nothing afterwards.
    adLoader.loadAdWhenReady(
        activityWeakReference = WeakReference(host),
        idHighPriority = "ca-app-pub-0000000000000000/0000000005",
        idNormal = "ca-app-pub-0000000000000000/0000000006",
        keyHighPriority = RemoteConfigKeys.SHOW_INTER_BACK_HIGH,
        keyNormal = RemoteConfigKeys.SHOW_INTER_BACK,
        generateSuccess = {}
    )
}
