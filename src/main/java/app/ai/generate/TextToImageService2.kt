/*
 * Turns a text prompt into a Bitmap through the AI client's text-to-image repository, and
 * separately syncs the API key and server timestamp into AiServiceConfig. generateImage does not
 * run that sync itself, so callers make it as a separate call. Only the request's positive prompt
 * reaches the repository.
 */
package app.ai.generate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageRequest
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.aigenerate.utils.ServiceProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import initializers.ConfigInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import source.UserSource

class TextToImageService2 : UserSource {

    /**
     * Built on the first access to client and reused afterward.
     */
    private val lazyService = lazy(ConfigInitializer(14))

    /** The AI client's text-to-image repository, built on first use. */
    val client: TextToImageGeneratorRepository
        get() = lazyService.value as TextToImageGeneratorRepository

    suspend fun generateImage(request: TextToImageRequest): Result<Bitmap> =
        withContext(Dispatchers.IO) {
            // A null path or an undecodable file becomes a failed Result with its own message, and
            // any exception from the repository is captured the same way.
            runCatching {
                val path = client.generateImageFromText(TextToImageOptions(positivePrompt = request.positivePrompt))
                    ?: throw IllegalStateException("Failed to generate image")
                BitmapFactory.decodeFile(path)
                    ?: throw IllegalStateException("Failed to decode image")
            }
        }

    /**
     * Works like the sync in QwenImageService: the key is fetched from Remote Config only while
     * empty, and the inner Result is the timestamp outcome, stored only on success.
     */
    suspend fun syncConfigAndTimeStamp(): Result<Result<Long>> {
            return runCatching {
                if (AiServiceConfig.apiKey.isEmpty()) {
                    val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    task.await()
                    AiServiceConfig.apiKey = FirebaseRemoteConfig.getInstance().getString("api_key")
                }

                val timeStampRepository = ServiceProvider.provideTimeStampRepository()
                val timeStamp = timeStampRepository.getTimeStampFromServer()
                timeStamp.getOrNull()?.let { AiServiceConfig.setTimeStamp(it) }
                timeStamp
            }
        }
}
