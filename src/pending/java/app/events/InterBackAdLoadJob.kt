package app.events

import androidx.compose.runtime.MutableState
import app.ads.InterstitialAdSource
import app.host.ActivityHost
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import java.lang.ref.WeakReference

suspend fun loadInterBackAd(
    adLoader: InterstitialAdSource,
    host: ActivityHost?,
    isEnabled: MutableState<Boolean>
) {
    // Returns early when disabled or when this id pair is already loaded.
    if (!isEnabled.value) return

    // Must match forcedId and activeId below, or isLoaded checks a different ad.
    val key = Pair(
        "ca-app-pub-0000000000000000/0000000005",
        "ca-app-pub-0000000000000000/0000000006"
    )
    if (adLoader.isLoaded(key)) return

    adLoader.loadAdWithDefaults(
        hostRef = WeakReference(host),
        forcedId = "ca-app-pub-0000000000000000/0000000005",
        activeId = "ca-app-pub-0000000000000000/0000000006",
        adKey = RemoteConfigKeys.SHOW_INTER_BACK_HIGH,
        simpleAdKey = RemoteConfigKeys.SHOW_INTER_BACK,
        onComplete = {}
    )
}
