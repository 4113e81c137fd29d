/*
 * Runs AI image generation (an animal fusion task and text-to-image) as suspend calls on the IO
 * dispatcher, each returning a Result that holds a String on success. Before each call,
 * initializeAndSyncTimestamp fills AiServiceConfig's API key from Firebase Remote Config when it
 * is empty and stores the server timestamp there. That shared global state is what the later
 * requests run with. Any exception is sorted by its message text into an AiServiceError and
 * returned wrapped in AppException. The data source, fusion repository and Moderation are created
 * lazily once and reused.
 */
package app.ai.generate

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AiServiceError
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.repository.fusion.AnimalFusionRepository
import com.elrino.aigenerate.utils.Compression
import com.elrino.aigenerate.utils.Moderation
import com.elrino.aigenerate.utils.ModerationConfig
import com.elrino.aigenerate.utils.Resize
import com.elrino.aigenerate.utils.ServiceProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import repository.AiServiceContract
import app.error.AppException
import java.io.File

class AiServiceRepository(val cacheDir: File): AiServiceContract {
    // Data source
    private val dataSource by lazy { AiServiceDataSourceImpl() }

    /** The AI client's image-to-video repository, built on first use. */
    val lazyValue: Lazy<AnimalFusionRepository> = lazy { dataSource.animalFusionRepository }

    /**
     * Reading this getter forces lazyValue, so the data source and its repository are built on the
     * first read of either property.
     */
    val videoFusionService: AnimalFusionRepository
        get() = lazyValue.value
    /**
     * One Moderation instance is shared by every fuseAnimals call on this repository.
     */
    private val moderation by lazy { Moderation() }

    /**
     * Runs the animal fusion request on the IO dispatcher
     * @param request The animal fusion request
     */
    override suspend fun fuseAnimals(request: AnimalFusionRequest): Result<String> =
        withContext(Dispatchers.IO) {
            // Sync failures are caught by runCatching inside the next call and its result is not
            // checked, so the request still runs with whatever key and timestamp AiServiceConfig
            // already holds.
            try {
                // Step 1: Sync timestamp first
                initializeAndSyncTimestamp()

                // Step 2: Create compression and resize objects
                val compression = Compression(cacheDir = cacheDir)
                // New Compression and Resize objects are made for each request, and Compression
                // writes under the repository's cacheDir.
                val resize = Resize()

                // Step 3: Main API call
                val result = ServiceProvider.provideAnimalFusionRepository()
                    .createAnimalFusionImageTaskIdOnly(
                        request = request,
                        compression = compression,
                        resize = resize,
                        moderation = moderation,
                        config = ModerationConfig()
                    )

                result
            } catch (e: Exception) {
                // Only exceptions thrown in the try are mapped here; a failed Result returned by
                // the fusion call is passed through unchanged.
                Result.failure(AppException(e.toAiServiceError()))
            }
        }

    /**
     * Runs the prompt request on the IO dispatcher
     * @param prompt Text prompt
     */
    override suspend fun fetchByPrompt(prompt: String): Result<String> =
        withContext(Dispatchers.IO) {
            try {
                initializeAndSyncTimestamp()
                // A null path becomes an IllegalStateException whose message contains none of the
                // mapper's keywords, so it is reported as UnknownError("Failed to generate
                // image").
                val path = dataSource.generateImageFromText(prompt)
                    ?: throw IllegalStateException("Failed to generate image")
                Result.success(path)
            } catch (e: Exception) {
                Result.failure(AppException(e.toAiServiceError()))
            }
        }

    /**
     * Convert exceptions to our domain error types
     */
    @JvmName("mapToAiServiceError")
    fun toAiServiceError(e: Exception): AiServiceError = e.toAiServiceError()

    private fun Exception.toAiServiceError(): AiServiceError {
        // Branches are tested in order and the first match wins, so a message like "JSON parse
        // timeout" gives TimeoutError. Matching is on message text only, not exception type.
        return when {
            // A null message makes every check compare null to true, so it falls through to
            // UnknownError with the default text.
            this.message?.contains("timeout", ignoreCase = true) == true ->
                AiServiceError.TimeoutError()

            this.message?.contains("network", ignoreCase = true) == true ||
                    this.message?.contains("connect", ignoreCase = true) == true ||
                    this.message?.contains("UnknownHostException", ignoreCase = true) == true ->
                AiServiceError.NetworkError()

            this.message?.contains("parse", ignoreCase = true) == true ||
                    this.message?.contains("json", ignoreCase = true) == true ->
                AiServiceError.ParsingError()

            else -> AiServiceError.UnknownError(
                message = this.message ?: "An unexpected error occurred",
                cause = this
            )
        }
    }

    /**
     * The outer Result comes from runCatching and catches a failed key load or timestamp call. The
     * inner one is the timestamp repository's own result. The key is fetched only when empty, but
     * the timestamp is fetched on every call and stored only on success.
     */
    suspend fun initializeAndSyncTimestamp(): Result<Result<Long>> {
        return runCatching {
            // Load the API key from Remote Config when it is missing
            if (AiServiceConfig.apiKey.isEmpty()) {
                FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
                AiServiceConfig.apiKey = FirebaseRemoteConfig.getInstance()
                    .getString("api_key")
            }

            // Timestamp
            val timeStampResult = ServiceProvider.provideTimeStampRepository().getTimeStampFromServer()
            timeStampResult.onSuccess { AiServiceConfig.timeStamp = it }
            timeStampResult
        }
    }

    companion object
}
