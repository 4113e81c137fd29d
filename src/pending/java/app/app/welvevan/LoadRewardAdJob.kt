package app.welvevan

import androidx.compose.runtime.MutableState
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import app.ads.RewardAdSource
import host.ActivityHost
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the reward ad that ShowRewardAd shows with the same unit pair. Unlike the interstitial
 * load, it does not check showAdsState first. onAdLoaded sets showAdsState to true, and other load
 * events are ignored.
 */
internal suspend fun CoroutineScope.loadRewardAdJob(
    showAdsState: MutableState<Boolean>,
    adManager: RewardAdSource,
    activityRef: ActivityHost?,
) {
    adManager.loadAdWhenReady(
        activityRef = WeakReference(activityRef),
        adUnitKey = "ca-app-pub-0000000000000000/0000000003",
        adUnitCallKey = "ca-app-pub-0000000000000000/0000000004",
        IsShowHigh = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH,
        IsShowNormal = RemoteConfigKeys.SHOW_REWARD_IMG_VID,
        onAdLoaded = { showAdsState.value = true },
        interImpressionTracker = InterImpressionTracker(),
        onEvent = {},
    )
}
