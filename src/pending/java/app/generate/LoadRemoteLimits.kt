package app.generate

import app.batch.GenerationMode
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Loads the Remote Config ads count, required success time and daily free limit for the current
 * mode, then syncs [FakeLoadingState] (lock-ads, ads require count, required count, auto-free).
 */
class LoadRemoteLimits(
    private val viewModel: FakeLoadingViewModel,
) {
    /**
     * Each flow is read once with first(), so later Remote Config or count changes reach this
     * state only when run is called again.
     */
    suspend fun run() {
        val mode = viewModel.mode
        val state = viewModel.state
        val remoteConfig = viewModel.remoteConfig
        // Modes other than image-to-video and image-to-image keep their current lock and counts.
        when (mode) {
            GenerationMode.IMAGE_TO_VIDEO -> {
                val reqAds = remoteConfig.observeInt(RemoteConfigKeys.ADS_PER_VIDEO_GENERATE).first()
                val reqSec = remoteConfig.observeInt(RemoteConfigKeys.VIDEO_GENERATION_SUCCESS_TIME).first()
                val freeLimit = remoteConfig.observeInt(RemoteConfigKeys.FREE_VIDEO_GENERATION_LIMIT_PER_DAY).first()
                val transformed = viewModel.videoProvider.observeCount().first()
                // Lock is on once the count reaches the free limit: with a limit of 3, a count of
                // 3 locks and 2 does not.
                state.update {
                    (viewModel.state.value as FakeLoadingState).copy(
                        isLockAdsWatch = transformed >= freeLimit,
                        adsRequireCount = reqAds,
                        requiredAttemptCount = reqSec,
                    )
                }
            }
            GenerationMode.IMAGE_TO_IMAGE -> {
                val reqAds = remoteConfig.observeInt(RemoteConfigKeys.ADS_PER_IMAGE_GENERATE).first()
                val reqSec = remoteConfig.observeInt(RemoteConfigKeys.IMAGE_GENERATION_SUCCESS_TIME).first()
                val freeLimit = remoteConfig.observeInt(RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY).first()
                val transformed = viewModel.imageProvider.observeCount().first()
                state.update {
                    (viewModel.state.value as FakeLoadingState).copy(
                        isLockAdsWatch = transformed >= freeLimit,
                        adsRequireCount = reqAds,
                        requiredAttemptCount = reqSec,
                    )
                }
            }
            else -> Unit
        }
        // Runs after the mode branch for every mode, including the ones it skips.
        val autoFreeGenerate = remoteConfig.observeBoolean(RemoteConfigKeys.AUTO_FREE_GENERATE).first()
        state.update {
            (viewModel.state.value as FakeLoadingState).copy(
                autoFreeGenerate = autoFreeGenerate,
            )
        }
    }
}
