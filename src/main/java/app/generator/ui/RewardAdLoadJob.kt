/*
 * Requests a rewarded ad from a RewardAdSource using the high and normal remote-config keys and
 * their ad units, and gives the loader a callback whose Boolean is written into the shared showAds
 * state.
 */
package app.generator.ui

import androidx.compose.runtime.MutableState
import app.ads.RewardAdSource
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import java.lang.ref.WeakReference
import android.app.Activity

/**
 * Loads a rewarded ad via [RewardAdSource.loadAdWhenReady].
 */
internal class RewardAdLoadJob(
    private val adLoader: RewardAdSource,
    private val activityRef: Activity,
    private val showAds: MutableState<Boolean>
) {
    suspend fun run() {
        val ref = WeakReference(activityRef)
        val high = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH
        val normal = RemoteConfigKeys.SHOW_REWARD_IMG_VID
        val adUnitMap = "YOUR_REWARD_HIGH_AD_UNIT_ID"
        val adUnitList = "YOUR_REWARD_AD_UNIT_ID"
        // Whatever Boolean the loader passes is stored directly in showAds, so Compose code
        // reading that state recomposes when it changes.
        val conditionCallback: (Boolean) -> Unit = { showAds.value = it }
        adLoader.loadAdWhenReady(
            ref,
            adUnitMap,
            adUnitList,
            high,
            normal,
            conditionCallback
        )
    }
}
