package app.generate

import app.batch.GenerationMode
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.flow.first

/**
 * Loads the Remote Config ads count, required success time and daily free limit for the current
 * mode, then syncs [FakeLoadingState] (lock-ads, ads require count, required count, auto-free).
 */
internal class LoadRemoteLimits(
    private val viewModel: FakeLoadingViewModel,
) {
    /**
     * Each flow is read once with first(), so later Remote Config or count changes reach this
     * state only when run is called again.
     */
    suspend fun run() {
        val mode = viewModel.mode
        val remoteConfig = viewModel.apiClient
        // Video modes read the video keys and counter, every other mode the image ones.
        when {
            viewModel.isVideo -> {
                val reqAds = remoteConfig.observeValue(RemoteConfigKeys.ADS_PER_VIDEO_GENERATE).first()
                val reqSec = remoteConfig.observeValue(RemoteConfigKeys.VIDEO_GENERATION_SUCCESS_TIME).first()
                val freeLimit = remoteConfig.observeValue(RemoteConfigKeys.FREE_VIDEO_GENERATION_LIMIT_PER_DAY).first()
                val transformed = viewModel.altImageFlowProvider.createAltFlow().first()
                // Lock is on once the count reaches the free limit: with a limit of 3, a count of
                // 3 locks and 2 does not.
                viewModel.updateState {
                    it.copy(
                        isLockAdsWatch = transformed >= freeLimit,
                        adsRequireCount = reqAds,
                        requiredAttemptCount = reqSec,
                    )
                }
            }
            else -> {
                val reqAds = remoteConfig.observeValue(RemoteConfigKeys.ADS_PER_IMAGE_GENERATE).first()
                val reqSec = remoteConfig.observeValue(RemoteConfigKeys.IMAGE_GENERATION_SUCCESS_TIME).first()
                val freeLimit = remoteConfig.observeValue(RemoteConfigKeys.FREE_IMAGE_GENERATION_LIMIT_PER_DAY).first()
                val transformed = viewModel.imageFlowProvider.createFlow().first()
                viewModel.updateState {
                    it.copy(
                        isLockAdsWatch = transformed >= freeLimit,
                        adsRequireCount = reqAds,
                        requiredAttemptCount = reqSec,
                    )
                }
            }
        }
        // Runs after the mode branch for every mode.
        val autoFreeGenerate = remoteConfig.observeValue(RemoteConfigKeys.AUTO_FREE_GENERATE).first()
        viewModel.updateState {
            it.copy(
                autoFreeGenerate = autoFreeGenerate,
            )
        }
    }
}
