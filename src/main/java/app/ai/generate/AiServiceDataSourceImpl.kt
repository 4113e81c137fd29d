package app.ai.generate

import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.repository.fusion.AnimalFusionRepository
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.aigenerate.utils.ServiceProvider

/**
 * The AI client's repositories as [AiServiceRepository] uses them.
 */
class AiServiceDataSourceImpl {
    val animalFusionRepository: AnimalFusionRepository
        get() = ServiceProvider.provideAnimalFusionRepository()

    private val textToImageRepository: TextToImageGeneratorRepository
        get() = ServiceProvider.provideTextToImageGeneratorRepository()

    /** The local path of the image the server made from [prompt], or null on failure. */
    suspend fun generateImageFromText(prompt: String): String? =
        textToImageRepository.generateImageFromText(TextToImageOptions(positivePrompt = prompt))
}
