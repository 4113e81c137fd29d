package app.calendar

import app.ai.generate.AiServiceRepository
import app.ai.generate.VideoResultFetcher
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.GeneratedVideo

/**
 * Image-to-video for the generation screen: starts the server task, then polls it until the
 * video is ready.
 */
class AdModalComponents(private val service: AiServiceRepository) {
    suspend fun generateVideo(request: AnimalFusionRequest): Result<GeneratedVideo> =
        service.fuseAnimals(request).fold(
            onSuccess = { videoId -> VideoResultFetcher(service, videoId).fetch() },
            onFailure = { Result.failure(it) },
        )
}
