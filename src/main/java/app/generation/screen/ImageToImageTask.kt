package app.generation.screen

import kotlinx.coroutines.CoroutineScope
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData

/**
 * Handles [GenerationData.ImageToImage]: generates the edited image,
 * increments the image usage counter on success, then hands off to the shared runner.
 * On failure waits for the progress job, handles the error and emits
 * [GenerationContract.Event.NavigateToError].
 */
internal suspend fun GenerationViewModel.generateImageToImage(data: GenerationData.ImageToImage) {
    historyStore.generateImage(
        photoPaths = data.photoPaths,
        editMode = data.editMode,
        prompt = data.prompt,
    ).onFailure { throwable ->
        progressJob?.join()
        // Runs only after any running progress job completes; a null progressJob skips the wait.
        handleError(throwable)
        emitGenerationRequest()
    }.onSuccess { result ->
        nextGenerationTracker.quotaManager.incrementImageCount()
        // The counter is incremented only on success, before the shared runner starts.
        runGeneration(result)
    }
}

/** The image-to-image run as the view model launches it. */
class ImageToImageTask(
    private val viewModel: GenerationViewModel,
    private val data: GenerationData.ImageToImage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.generateImageToImage(data)
}
