package app.generation.screen

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Advances [GenerationContract.State.progress] in one-percent steps up to 90 %
 * over the image/video timeout fetched from remote config.
 *
 * The loop stops once 90 % is reached or generation is no longer in progress.
 */
internal suspend fun GenerationViewModel.runLoadingProgressTask() {
    val timeoutKey = if (state.isVideoGeneration) {
        RemoteConfigKeys.LOADING_VIDEO_TIMEOUT
    } else {
        RemoteConfigKeys.LOADING_IMAGE_TIMEOUT
    }
    val timeoutSeconds = navigator.observeValue(timeoutKey).first().toLong()
    val targetProgress = 90f
    val stepCount = 90f
    // The timeout is spread over 90 steps: a 45-second timeout gives 45000 / 90 = 500 ms per step.
    val stepDelay = (timeoutSeconds * 1000L) / stepCount.toLong()

    // Rechecked every step; clearing isGenerating ends the loop after at most one more increment.
    while (state.progress < targetProgress && state.isGenerating) {
        delay(stepDelay)
        val next = state.progress + 1f
        GenerationViewModel.updateProgress(this, next.coerceAtMost(targetProgress))
    }
}

/** The progress run as the view model launches it. */
class LoadingProgressTask(private val viewModel: GenerationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runLoadingProgressTask()
}
