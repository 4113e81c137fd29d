package app.generation.screen

import kotlinx.coroutines.CoroutineScope
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageRequest
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation.Destination.Generation.GenerationData

/**
 * Handles [GenerationData.TextToImage]: generates the image from the prompt,
 * increments the image usage counter on success, then hands off to the shared runner.
 * On failure waits for the progress job, handles the error and emits
 * [GenerationContract.Event.NavigateToError].
 */
internal suspend fun GenerationViewModel.generateTextToImage(data: GenerationData.TextToImage) {
    generator.generateTextToImage(
        TextToImageRequest(data.prompt)
    ).onFailure { throwable ->
        progressJob?.join()
        // Error handling waits for any running progress job; emitGenerationRequest then starts
        // another progress run before emitting the error event.
        handleError(throwable)
        emitGenerationRequest()
    }.onSuccess { result ->
        nextGenerationTracker.quotaManager.incrementImageCount()
        // Only the image URL reaches the shared runner.
        runGeneration(result.imageUrl)
    }
}

/** The text-to-image run as the view model launches it. */
class TextToImageTask(
    private val viewModel: GenerationViewModel,
    private val data: GenerationData.TextToImage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.generateTextToImage(data)
}
