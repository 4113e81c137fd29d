package app.generation.screen

import android.util.Log
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData

/**
 * Handles [GenerationData.ImageToVideo]: generates the video, increments the
 * video usage counter on success, then hands off to the shared runner.
 * On failure waits for the progress job, handles the error and emits
 * [GenerationContract.Event.NavigateToError].
 */
internal suspend fun GenerationViewModel.generateImageToVideo(data: GenerationData.ImageToVideo) {
    // A null mode falls back to "i2v"; photoPaths is passed as resultId.
    val request = AnimalFusionRequest(
        resultId = data.photoPaths,
        prompt = data.prompt,
        video_mode = data.mode ?: "i2v",
    )
    prefs.generateVideo(request).onFailure { throwable ->
        progressJob?.join()
        // Any running progress job finishes first; emitGenerationRequest then runs a fresh one
        // before navigating to the error screen.
        handleError(throwable)
        emitGenerationRequest()
    }.onSuccess { result ->
        pathResolver.quotaManager.incrementVideoCount()
        Log.d("TAG", "generateTextToImage: ${result.videoUrl}")
        runGeneration(result.videoUrl)
    }
}
