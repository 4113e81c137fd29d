package repository

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest

/**
 * The app's AI calls: start an image-to-video task (its id) and make an image from a prompt
 * (a local path of the result).
 */
interface AiServiceContract {
    suspend fun fuseAnimals(request: AnimalFusionRequest): Result<String>

    suspend fun fetchByPrompt(prompt: String): Result<String>
}
