package app.ai.generate

import android.graphics.Bitmap
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageRequest
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.utils.ServiceProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import initializers.ConfigInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import source.UserSource

class TextToImageService2 : UserSource {

    private val lazyService = lazy(ConfigInitializer(14))

    suspend fun generateImage(request: TextToImageRequest): Result<Bitmap> =
        withContext(Dispatchers.IO) {
            runCatching {
                val result = (lazyService.value as TextToImageService).generateAndDownloadBitmap(
                    prompt = request.prompt,
                    size = request.size,
                    n = request.n
                )
                // Rethrowing the failure lets the enclosing runCatching capture it, so callers get
                // one flat Result<Bitmap> instead of a nested one.
                result.fold(
                    onSuccess = { it },
                    onFailure = { throw it }
                )
            }
        }

    companion object {
        suspend fun syncConfigAndTimeStamp(
            service: TextToImageService2
        ): Result<Result<Long>> {
            return runCatching {
                // The Remote Config fetch runs only while the key is empty; once set, later calls
                // skip the network round trip.
                if (AiServiceConfig.apiKey.isEmpty()) {
                    val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    task.await()
                    AiServiceConfig.apiKey = FirebaseRemoteConfig.getInstance().getString("api_key")
                }

                val timeStampRepository = ServiceProvider.provideTimeStampRepository()
                val timeStamp = timeStampRepository.getTimeStampFromServer()
                // The timestamp is stored only on success, but the inner Result is returned either
                // way, so the outer Result can succeed while wrapping a failure.
                timeStamp.getOrNull()?.let { AiServiceConfig.setTimeStamp(it) }
                timeStamp
            }
        }

    }
}
