/*
 * Requests the same rewarded ad as RewardAdLoadJob, with the same remote-config keys and ad units,
 * but calls the loadAdWhenReady form that also takes two trailing callbacks. It makes no showAds
 * check before calling, so each run reaches the loader.
 */
package app.generator.ui

import androidx.compose.foundation.text.contextmenu.provider.b
import androidx.compose.runtime.MutableState
import app.ads.RewardAdSource
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import java.lang.ref.WeakReference
import android.app.Activity

/**
 * Preloads a reward ad via [RewardAdSource.loadAdWhenReady].
 */
internal class RewardAdPreloadJob(
    private val activityRef: Activity,
    private val adLoader: RewardAdSource,
    private val showAds: MutableState<Boolean>
) {
    suspend fun run() {
        val ref = WeakReference(activityRef)
        val high = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH
        val normal = RemoteConfigKeys.SHOW_REWARD_IMG_VID
        val adUnitMap2 = "YOUR_REWARD_HIGH_AD_UNIT_ID"
        val adUnitList2 = "YOUR_REWARD_AD_UNIT_ID"
        val conditionCallback: (Boolean) -> Unit = b(showAds, 6) as (Boolean) -> Unit
        // Both trailing callbacks are no-ops, so nothing extra happens on those paths.
        val fallbackCondition1: () -> Unit = {}
        val fallbackCondition2: () -> Unit = {}
        adLoader.loadAdWhenReady(
            ref,
            adUnitMap2,
            adUnitList2,
            high,
            normal,
            conditionCallback,
            fallbackCondition1,
            fallbackCondition2
        )
    }
}
