package app.generation.screen

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData

/**
 * Handles [GenerationData.ImageToVideo]: generates the video, increments the
 * video usage counter on success, then hands off to the shared runner.
 * On failure waits for the progress job, handles the error and emits
 * [GenerationContract.Event.NavigateToError].
 */
internal suspend fun GenerationViewModel.generateImageToVideo(data: GenerationData.ImageToVideo) {
    // A null mode falls back to "i2v".
    val request = AnimalFusionRequest(
        imagePaths = data.photoPaths,
        positivePrompt = data.prompt,
        mode = data.mode ?: "i2v",
    )
    prefs.generateVideo(request).onFailure { throwable ->
        progressJob?.join()
        // Any running progress job finishes first; emitGenerationRequest then runs a fresh one
        // before navigating to the error screen.
        handleError(throwable)
        emitGenerationRequest()
    }.onSuccess { result ->
        pathResolver.quotaManager.incrementVideoCount()
        Log.d("TAG", "generateImageToVideo: ${result.videoUrl}")
        runGeneration(result.videoUrl)
    }
}

/** The image-to-video run as the view model launches it. */
class ImageToVideoTask(
    private val viewModel: GenerationViewModel,
    private val data: GenerationData.ImageToVideo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.generateImageToVideo(data)
}
