package app.welvevan

import androidx.compose.runtime.MutableState
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import app.ads.RewardAdSource
import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the reward ad that ShowRewardAd shows with the same unit pair. Unlike the interstitial
 * load, it does not check showAdsState first. A successful load sets showAdsState to true, and other load
 * events are ignored.
 */
internal suspend fun CoroutineScope.loadRewardAdJob(
    showAdsState: MutableState<Boolean>,
    adManager: RewardAdSource,
    activityRef: Activity?,
) {
    adManager.loadAdWhenReady(
        activityWeakReference = WeakReference(activityRef),
        idHighPriority = "ca-app-pub-0000000000000000/0000000003",
        idNormal = "ca-app-pub-0000000000000000/0000000004",
        keyHighPriority = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH,
        keyNormal = RemoteConfigKeys.SHOW_REWARD_IMG_VID,
        generateSuccess = { showAdsState.value = true },
    )
}
