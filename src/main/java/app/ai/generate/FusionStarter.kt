/*
 * Starts a remote video generation from an animal fusion request and reports the outcome as a
 * Result holding the returned string. It syncs the service, passes the image paths through
 * FileBatchProcessor into the cache directory, maps the domain request to the network request, and
 * clears the resized images on success. Error states, a null payload and thrown exceptions all
 * become failures wrapped in AppException.
 */
package app.ai.generate

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AiServiceError
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest
import com.elrino.aigenerate.network.response.ResponseState
import app.batch.FileBatchProcessor
import app.error.AppException
import java.io.File

class FusionStarter(
    private val service: AiServiceRepository,
    private val request: AnimalFusionRequest,
) {
    suspend fun start(): Result<String> {
        val cacheDir = service.cacheDir
        return try {
            service.initializeAndSyncTimestamp()
            val images = FileBatchProcessor.processAll(request.imagePaths, cacheDir)
            // A missing notification token or model falls back to a fixed default, and the
            // notification provider is always "fcm".
            val response = service.lazyValue.value.initiateVideoGeneration(
                request = com.elrino.aigenerate.network.model.fusion.AnimalFusionRequest(
                    notificationProvider = "fcm",
                    notificationId = request.notificationToken ?: "1234",
                    files = images,
                    mode = request.mode,
                    keepFace = request.keepFace,
                    positivePrompt = request.positivePrompt,
                    positivePrompt2 = request.positivePrompt2,
                    positivePrompt3 = request.positivePrompt3,
                    model = request.model ?: "inhouse"
                )
            )

            when (response) {
                is ResponseState.Success -> {
                    // Only files directly inside resized_images are deleted, and only on success;
                    // the folder itself stays, and a missing folder is skipped.
                    File(cacheDir, "resized_images")
                        .takeIf { it.exists() }
                        ?.listFiles()
                        ?.forEach { it.delete() }

                    // A null payload becomes a ServerError with code 500, while a non-null payload
                    // is cast to String.
                    response.data?.let { Result.success(it as String) } ?: Result.failure(
                        AppException(
                            AiServiceError.ServerError(
                                "Failed to start video generation",
                                500
                            )
                        )
                    )
                }

                is ResponseState.Error -> {
                    Result.failure(
                        AppException(
                            AiServiceError.fromCode(
                                response.code,
                                response.error.toString()
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the sync, the image processing or the call is turned into an
            // AiServiceError by the service.
            Result.failure(
                AppException(
                    service.toAiServiceError(e)
                )
            )
        }
    }
}
