/*
 * Reads ad and attempt-count settings from remote config once and writes them into the view
 * model's state. Each value is the first emission of observeValue, so the function suspends until
 * every key has produced a value, one key after another.
 */
package app.welvevan

import app.batch.GenerationMode
import app.ai.generate.RemoteConfigRepository
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.generationAdCountUpdater(viewModel: ImageEditorViewModel) {
    // Get app configs from remote config
    val remoteConfig = viewModel.remoteConfigRepository

    // Video mode takes ADS_PER_VIDEO_GENERATE, and every other mode takes ADS_PER_IMAGE_GENERATE.
    val requiredAttemptCount =
        if (viewModel.getState().mode == GenerationMode.VIDEO) {
            remoteConfig
                .observeValue(
                    RemoteConfigKeys.ADS_PER_VIDEO_GENERATE,
                ).first()
        } else {
            remoteConfig
                .observeValue(
                    RemoteConfigKeys.ADS_PER_IMAGE_GENERATE,
                ).first()
        }

    val imageGenerationSuccessTime =
        remoteConfig
            .observeValue(
                RemoteConfigKeys.IMAGE_GENERATION_SUCCESS_TIME,
            ).first()
    val videoGenerationSuccessTime =
        remoteConfig
            .observeValue(
                RemoteConfigKeys.VIDEO_GENERATION_SUCCESS_TIME,
            ).first()
    val isFree =
        remoteConfig
            .observeValue(
                RemoteConfigKeys.AUTO_FREE_GENERATE,
            ).first()

    // All four fields are written in a single copy, so the state never holds a mix of old and new
    // values from this call.
    viewModel.updateState {
        it.copy(
            adsPerGeneration = requiredAttemptCount,
            requiredImageAttemptCount = imageGenerationSuccessTime,
            requiredVideoAttemptCount = videoGenerationSuccessTime,
            autoFreeGenerate = isFree,
        )
    }
}
