/*
 * Loads a rewarded ad through loadAdWithDefaults, passing two ad unit ids paired with two remote
 * config keys. Each state it reports is copied into the given Compose MutableState.
 */
package app.welvevan

import androidx.compose.runtime.MutableState
import app.ads.RewardAdSource
import app.ads.loadAdWithDefaults
import app.base.ActivityHost
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import java.lang.ref.WeakReference

suspend fun RewardAdSource.loadRewardAds(
    activityRef: ActivityHost,
    showAdState: MutableState<Boolean>
) {
    val ref = WeakReference(activityRef)
    loadAdWithDefaults(
        ref,
        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
        "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY",
        RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH,
        RemoteConfigKeys.SHOW_REWARD_IMG_VID,
        { state -> showAdState.value = state }
    )
}
