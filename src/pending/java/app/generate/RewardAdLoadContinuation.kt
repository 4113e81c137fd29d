/*
 * Asks the reward source to load an ad for an activity, mirrors its loading flag into a Compose
 * state, and sets isRewardAdsPrepared on the view model. The activity is passed as a WeakReference
 * so the loader does not keep it alive. Each callback retries compareAndSet until no other update
 * has come in between.
 */
package app.generate

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.ads.RewardAdSource
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import java.lang.ref.WeakReference

internal class RewardAdLoadContinuation(
    private val activity: Activity,
    private val repository: RewardAdSource,
    private val state: MutableState<Boolean>,
    private val viewModel: FakeLoadingViewModel,
) {

    suspend fun run() {
        repository.loadAdWhenReady(
            weakActivity = WeakReference(activity),
            listenerUpgrade = "YOUR_REWARDED_AD_UNIT_ID_HIGH",
            listenerNormal = "YOUR_REWARDED_AD_UNIT_ID",
            showRewardImgVidHigh = RemoteConfigKeys.SHOW_REWARD_IMG_VID_HIGH,
            showRewardImgVid = RemoteConfigKeys.SHOW_REWARD_IMG_VID,
            onLoadingChanged = { isLoading -> state.value = isLoading },
            onAdLoaded = {
                do {
                    // The loop reads the state and builds a copy, then swaps it in only if the
                    // state is unchanged; otherwise it rebuilds from the newer value.
                    val oldValue = viewModel.state.value
                    val newValue = viewModel.getState().copy(isRewardAdsPrepared = true)
                } while (!viewModel.state.compareAndSet(oldValue, newValue))
            },
            onAdAvalabeR = {
                do {
                    val oldValue = viewModel.state.value
                    // Built the same way as the loaded case, with the flag cleared.
                    val newValue = viewModel.getState().copy(isRewardAdsPrepared = false)
                } while (!viewModel.state.compareAndSet(oldValue, newValue))
            }
        )
    }
}
