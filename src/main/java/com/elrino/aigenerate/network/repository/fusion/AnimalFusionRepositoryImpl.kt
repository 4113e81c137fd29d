package com.elrino.aigenerate.network.repository.fusion

import com.elrino.aigenerate.network.model.Link
import com.elrino.aigenerate.network.model.error.ErrorPresignedLink
import com.elrino.aigenerate.network.model.error.ErrorPushImage
import com.elrino.aigenerate.network.model.fusion.AnimalFusionRequest
import com.elrino.aigenerate.network.model.fusion.AnimalFusionResponse
import com.elrino.aigenerate.network.model.fusion.VideoInfoResponse
import com.elrino.aigenerate.network.request.AnimalFusionServiceAI
import com.elrino.aigenerate.network.request.PushImageService
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import com.elrino.aigenerate.utils.Compression
import com.elrino.aigenerate.utils.FileHelper
import com.elrino.aigenerate.utils.Moderation
import com.elrino.aigenerate.utils.ModerationConfig
import com.elrino.aigenerate.utils.Resize
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Implementation of [AnimalFusionRepository] for handling animal fusion video operations.
 *
 * This repository manages:
 * - Video generation from images with animal fusion effects
 * - Video polling and status monitoring
 * - Image file upload and pre-signing workflows
 * - Error handling and logging for the entire process
 *
 * @property pushImageService Service for handling image upload operations
 * @property animalFusionService Service for handling animal fusion API operations
 */
internal class AnimalFusionRepositoryImpl(
    private val pushImageService: PushImageService,
    private val animalFusionService: AnimalFusionServiceAI,
) : AnimalFusionRepository {
    
    /**
     * Validates and retrieves the input file from the given file paths.
     *
     * This function takes the first path from [files],
     * processes it through [FileHelper.preProcessingPath], and validates
     * that the file exists and is readable. If validation fails, it returns null
     * and logs the error.
     *
     * @param files The file paths from the video generation request
     * @param logTag The log tag for consistent logging
     * @return The validated [File] if successful, null if validation fails
     */
    private suspend fun getValidatedInputFile(files: List<String>, logTag: String): File? {
        // Only the first path is used and any others are ignored. An empty list ends validation
        // here.
        val imagePath = files.firstOrNull() ?: run {
            AiServiceLogger.e(logTag, "No image path provided in request params")
            return null
        }
        
        val imagePathProcessed = FileHelper.preProcessingPath(imagePath, "fusion")
        
        val imgFile = imagePathProcessed.let { File(it) }
        // Logs only the file name, not the full path.
        AiServiceLogger.d(logTag, "Processing image file at: ${imgFile.name}")
        
        // The -1 codes never leave this method. The caller gets only null and reports "Input file
        // validation failed" with code 9999.
        val validationResult: ResponseState<File, Throwable> = when {
            !imgFile.exists() -> ResponseState.Error<Throwable>(
                error = IOException("File does not exist"),
                code = -1
            )
            !imgFile.canRead() -> ResponseState.Error<Throwable>(
                error = IOException("Cannot read file"),
                code = -1
            )
            else -> ResponseState.Success(imgFile)
        }
        
        return when (validationResult) {
            is ResponseState.Error -> {
                AiServiceLogger.e(logTag, "File validation failed: ${validationResult.error.message}")
                null
            }
            is ResponseState.Success -> {
                AiServiceLogger.d(logTag, "File validation successful")
                imgFile
            }
        }
    }

    /**
     * Retrieves a pre-signed upload link from the server and logs the result.
     *
     * This function calls the animal fusion service to get an upload URL,
     * logs appropriate information about the process, and extracts the
     * localPath for use in the next stage of the workflow.
     *
     * @param logTag The log tag for consistent logging
     * @return A pair containing the upload URL and local path, or null if failed
     */
    private suspend fun getPreSignedLinkAndLogResult(logTag: String): Pair<String, String>? {
        val link = when (val preSignedResponse = getPreSignedLinkResponse()) {
            is ResponseState.Error -> {
                AiServiceLogger.e(
                    logTag,
                    "Failed to get pre-signed link: ${preSignedResponse.error.message}"
                )
                return null
            }
            is ResponseState.Success -> preSignedResponse.data
        }

        // A link without a URL returns null without logging. The caller then reports a generic
        // link failure.
        val uploadUrl = link?.url ?: return null
        val localPath = link.path

        AiServiceLogger.d(
            logTag,
            "Received pre-signed link successfully, path: ${localPath.take(20)}..."
        )
        return Pair(uploadUrl, localPath)
    }

    /**
     * Uploads an image file to the server using the provided pre-signed upload URL.
     *
     * @param uploadUrl The pre-signed URL to upload to
     * @param file The local image file to upload
     * @return Success when the image was uploaded, otherwise an error
     */
    private suspend fun pushImageToServerFromFile(
        uploadUrl: String,
        file: File
    ): ResponseState<Unit, Throwable> {
        return try {
            // Throws for anything other than png, jpg or jpeg. The catch below turns that into an
            // error with code 9999, after a link has already been fetched.
            val result = buildImageRequestBody(file)

            val response = pushImageService.pushImageToServer(uploadUrl, file = result)

            if (!response.raw().isSuccessful) {
                // The OkHttp reason phrase can be empty, for example over HTTP/2. The fallback
                // then adds the status code and the error body, which can be read only once.
                val errorDetail =
                    response.raw().message.ifEmpty {
                        "push image error ${response.raw().code} \n ${response.errorBody()?.string()}"
                    }
                val errorPushImage = ErrorPushImage(
                    message = errorDetail,
                    code = response.raw().code
                )
                return ResponseState.Error(errorPushImage, response.raw().code)
            }
            return ResponseState.Success(Unit)
        } catch (timeoutException: SocketTimeoutException) {
            ResponseState.Error(timeoutException, 1002)
        } catch (e: Throwable) {
            AiServiceLogger.e("pushImageToServerFromFile", e.stackTraceToString())
            ResponseState.Error(e, 9999)
        }
    }

    /**
     * Requests video generation from the server using the provided parameters and local path.
     *
     * This function calls the animal fusion service to generate a video with the specified
     * image and settings, then extracts the videoId from the response.
     *
     * @param params The video generation request containing all settings and image paths
     * @param localPath The local path returned from the pre-signed link response
     * @return The generated video ID on success, or an error if the request fails,
     *         the body is null or the video ID is empty
     */
    private suspend fun processAnimalFusionRequest(
        params: AnimalFusionRequest,
        localPath: String
    ): ResponseState<String, Throwable>? {
        // Only the fields listed here are carried over. The device path in params.files is
        // replaced by the path the server returned with the upload link.
        val animalFusionRequest = AnimalFusionRequest(
            notificationProvider = params.notificationProvider,
            notificationId = params.notificationId,
            files = listOf(localPath),
            mode = params.mode,
            keepFace = params.keepFace,
            positivePrompt = params.positivePrompt,
            positivePrompt2 = params.positivePrompt2,
            positivePrompt3 = params.positivePrompt3,
            negativePrompt = params.negativePrompt,
            width = params.width,
            height = params.height,
            loraName = params.loraName,
            model = params.model
        )
        val response = animalFusionService.generateVideo(
            animalFusionRequest
        )
        if (!response.raw().isSuccessful) {
            val message = response.raw().message ?: "Unknown error"
            return ResponseState.Error(
                error = Exception(message),
                code = response.raw().code
            )
        }
        val body = response.body()
        return if (body == null) {
            ResponseState.Error(
                error = Exception("Response successful but body is null"),
                code = response.raw().code
            )
        } else {
            when (body) {
                is AnimalFusionResponse.Success -> {
                    val fileUrl = body.data.videoId
                    // A 2xx reply with an empty videoId is still an error and keeps the HTTP code.
                    if(fileUrl.isNotEmpty()) {
                        ResponseState.Success(fileUrl)
                    } else {
                        ResponseState.Error(
                            error = Exception("Response successful but file URL is empty"),
                            code = response.raw().code
                        )
                    }
                }
                is AnimalFusionResponse.Error -> {
                    // The code comes from the response body's statusCode, not from the HTTP
                    // status.
                    ResponseState.Error(
                        error = Exception(body.message),
                        code = body.statusCode
                    )
                }
            }
        }
    }

    /**
     * Requests video generation and handles the response.
     *
     * This function calls [processAnimalFusionRequest], logs the outcome and
     * turns a failure into an error response.
     *
     * @param params The video generation request parameters
     * @param localPath The local path returned from the pre-signed link response
     * @param logTag The log tag for consistent logging
     * @return A [ResponseState] containing the video ID on success, or an error
     */
    private suspend fun processAndHandleResponse(
        params: AnimalFusionRequest,
        localPath: String,
        logTag: String
    ): ResponseState<String, Throwable> {
        val response = processAnimalFusionRequest(params, localPath)
        return when {
            response is ResponseState.Success && response.data != null -> {
                AiServiceLogger.i(logTag, "VideoId generation initiated successfully, videoId: ${response.data}")
                response
            }
            else -> {
                // Any failure is rebuilt by createError with code 9999. The server's HTTP or
                // status code is lost, but the original Throwable is kept when there is one.
                val error = response as? ResponseState.Error
                val errorMessage = error?.error?.message ?: "Unknown error"
                AiServiceLogger.e(logTag, "Failed to initiate video ID generation: $errorMessage")
                createError(errorMessage, error?.error, logTag)
            }
        }
    }
    
    /**
     * Creates an error response for video ID generation operations.
     *
     * @param message The error message
     * @param originalError The original error that occurred, if available
     * @param logTag The log tag for consistent logging
     * @return A ResponseState with the error information
     */
    private fun createError(message: String, originalError: Throwable?, logTag: String): ResponseState<String, Throwable> {
        // Code is always 9999. If there is no original error, a plain Throwable carries the
        // message.
        val error = ResponseState.Error<Throwable>(originalError ?: Throwable(message), 9999)
        AiServiceLogger.e(logTag, "Error: $message")
        return error
    }

    /**
     * Polls the server for video information until the video is completed or fails.
     *
     * This function:
     * - Calls getVideoInfo() and emits each result
     * - Waits 15 seconds between polls while the video is not ready
     * - Stops when the status is completed or failed, on a non-success response or on an error
     *
     * @param videoId The ID of the video to poll
     * @return A Flow emitting [ResponseState] containing [VideoInfoResponse] with status updates or errors
     */
    override fun observeVideoInfo(videoId: String): Flow<ResponseState<out VideoInfoResponse, out Throwable>?> = flow<ResponseState<out VideoInfoResponse, out Throwable>?> {
        val tag = "AnimalFusion-Flow"
        // 15 seconds between polls when the video is not ready yet.
        val delayMs = 15000L
        
        AiServiceLogger.d(tag, "Starting video observation flow for videoId: $videoId")
        
        var shouldContinue = true

        AiServiceLogger.d(tag, "Requesting video info for videoId: $videoId")
        var currentResponseState = getVideoInfo(videoId)

        // The first result is emitted before the loop, and each later one right after it is
        // fetched, so every state is emitted exactly once, including the final COMPLETED, FAILED
        // or error state.
        emit(currentResponseState)
        while (shouldContinue) {
            when (currentResponseState) {
                is ResponseState.Success -> {
                    val response = currentResponseState.data

                    when (response) {
                        is VideoInfoResponse.Success -> {
                            val videoInfo = response.data
                            val videoStatus = videoInfo?.result?.videoStatus
                            AiServiceLogger.d(tag, "Emitted status: $videoStatus for videoId: $videoId")

                            val currentStatus = videoInfo?.result?.status ?: VideoInfoResponse.VideoStatus.UNKNOWN
                            val resultFile = videoInfo?.result?.resultFile

                            // A missing status counts as UNKNOWN and keeps polling. This flow has
                            // no overall time limit and ends only on COMPLETED, FAILED, a
                            // non-success payload or an error.
                            when (currentStatus) {
                                VideoInfoResponse.VideoStatus.COMPLETED -> {
                                    AiServiceLogger.i(tag, "Video generation completed with status: COMPLETED, terminating flow for videoId: $videoId")
                                    AiServiceLogger.d(tag, "Result file: ${resultFile ?: "null"}")
                                    shouldContinue = false
                                }
                                VideoInfoResponse.VideoStatus.FAILED -> {
                                    AiServiceLogger.e(tag, "Video generation failed, terminating flow for videoId: $videoId")
                                    shouldContinue = false
                                }
                                else -> {
                                    AiServiceLogger.d(tag, "Video not ready, waiting ${delayMs}ms before next check for videoId: $videoId")
                                    delay(delayMs)
                                }
                            }
                        }

                        else -> {
                            AiServiceLogger.d(tag, "Received non-success response: $response, terminating flow")
                            shouldContinue = false
                        }
                    }
                }

                is ResponseState.Error -> {
                    AiServiceLogger.e(tag, "Error in video observation flow for videoId: $videoId - ${currentResponseState.error.message}")
                    shouldContinue = false
                }
            }
            if (shouldContinue) {
                AiServiceLogger.d(tag, "Requesting video info for videoId: $videoId")
                currentResponseState = getVideoInfo(videoId)
                emit(currentResponseState)
            }
        }
        
        AiServiceLogger.d(tag, "Video observation flow completed for videoId: $videoId")
    }.flowOn(Dispatchers.IO)

    /**
     * The caller sets delayMs. With zero, polls follow each other back to back until the 45-minute
     * limit.
     */
    override suspend fun pollVideoInfoUntilReady(
        videoId: String,
        delayMs: Long
    ): ResponseState<out VideoInfoResponse, out Throwable> {

        AiServiceLogger.d("AnimalFusionRepository", "Starting video polling for videoId: $videoId")

        // 2,700,000 ms is 2,700 seconds, or 45 minutes, and the exception below reports the same
        // 2700 seconds, so change both together. The block never yields null, so a null here means
        // only that the limit ran out. That case gets code 1002, the same code as a socket
        // timeout.
        return withTimeoutOrNull(2700000L) {
            pollForVideoCompletion(videoId, delayMs)
        } ?: ResponseState.Error<Throwable>(
            VideoGenerationTimeoutException(2700L),
            1002
        )
    }

    private suspend fun pollForVideoCompletion(
        videoId: String,
        delayMs: Long
    ): ResponseState<out VideoInfoResponse, out Throwable> {

        // Gives a cancelled caller an error result without making a network call.
        if (!coroutineContext.isActive) {
            return ResponseState.Error(VideoGenerationCancelledException(), 9999)
        }

        var currentResponseState = getVideoInfo(videoId)

        while (true) {
            when (val state = currentResponseState) {
                is ResponseState.Success -> {
                    val response = state.data

                    when (response) {
                        is VideoInfoResponse.Success -> {
                            val videoInfo = response.data

                            // Without video info the next poll starts immediately
                            if (videoInfo != null) {
                                logPollStatus(videoInfo, videoId)

                                val status = videoInfo.result?.status ?: VideoInfoResponse.VideoStatus.UNKNOWN
                                val resultFile = videoInfo.result?.resultFile

                                when (status) {
                                    VideoInfoResponse.VideoStatus.COMPLETED -> {
                                        AiServiceLogger.i(
                                            "AnimalFusionRepository",
                                            "Video generation completed with status: COMPLETED for videoId: $videoId"
                                        )
                                        AiServiceLogger.d(
                                            "AnimalFusionRepository",
                                            "Result file: ${resultFile ?: "null"}"
                                        )
                                        // Returns the Success state itself, so the caller reads
                                        // the result file from it.
                                        return state
                                    }
                                    VideoInfoResponse.VideoStatus.FAILED -> {
                                        // Unlike the flow, which emits FAILED as a successful
                                        // response, this turns FAILED into an error with code
                                        // 9999.
                                        return createFailedVideoResponse(videoInfo, videoId)
                                    }
                                    else -> {
                                        AiServiceLogger.d(
                                            "AnimalFusionRepository",
                                            "Video not ready yet (status: $status), waiting ${delayMs}ms before next poll for videoId: $videoId"
                                        )
                                        delay(delayMs)
                                    }
                                }
                            }
                        }
                        else -> {
                            // A null payload falls through to another poll with no delay, while
                            // any other non-success payload is handed back unchanged.
                            if (response != null) {
                                return state
                            }
                        }
                    }
                }
                is ResponseState.Error -> {
                    AiServiceLogger.e(
                        "AnimalFusionRepository",
                        "Error polling video info for videoId: $videoId - ${state.error.message}"
                    )
                    return state
                }
            }

            // Checked between polls so that cancellation during a no-delay iteration returns an
            // error instead of starting another request.
            if (!coroutineContext.isActive) {
                return ResponseState.Error(VideoGenerationCancelledException(), 9999)
            }

            currentResponseState = getVideoInfo(videoId)
        }
    }

    private fun createFailedVideoResponse(videoInfo: VideoInfoResponse.VideoInfo, videoId: String): ResponseState<VideoInfoResponse, Throwable> {
        val status = videoInfo.result?.status ?: VideoInfoResponse.VideoStatus.UNKNOWN
        val errorMessage = "Video generation failed with status: $status"
        AiServiceLogger.e("AnimalFusionRepository", "$errorMessage for videoId: $videoId")
        return ResponseState.Error(VideoGenerationFailedException(errorMessage), 9999)
    }

    private fun logPollStatus(videoInfo: VideoInfoResponse.VideoInfo, videoId: String) {
        AiServiceLogger.d(
            "AnimalFusionRepository",
            "Poll received status: ${videoInfo.result?.videoStatus} for videoId: $videoId"
        )
    }

    class VideoGenerationCancelledException : Exception("Video generation polling was cancelled")

    class VideoGenerationFailedException(message: String) : Exception(message)

    /**
     * The seconds value only builds the message and does not set any limit.
     */
    class VideoGenerationTimeoutException(seconds: Long) : Exception("Video generation timed out after $seconds seconds")

    /**
     * Retrieves information about a video from the server using its ID.
     *
     * This function:
     * - Makes a network call to get video information from the server
     * - Logs detailed information about the request and response
     * - Handles errors and returns them in the [ResponseState] wrapper
     *
     * @param videoId The ID of the video to retrieve information about
     * @return A [ResponseState] containing [VideoInfoResponse] on success, or an error
     * @sample
     * ```kotlin
     * // Get video info for a specific video ID
     * val videoInfoResponse = repository.getVideoInfo("video-123")
     * when (videoInfoResponse) {
     *     is ResponseState.Success -> {
     *         val videoInfo = videoInfoResponse.data
     *         val status = videoInfo?.result?.videoStatus
     *         val resultUrl = videoInfo?.result?.resultFile
     *         // Process the video information
     *         logger.d("video", "Video status: $status, Result URL: $resultUrl")
     *     }
     *     is ResponseState.Error -> {
     *         // Handle the error
     *         val errorCode = videoInfoResponse.code
     *         val errorMessage = videoInfoResponse.error.message
     *         logger.e("error", "Failed to get video info: $errorMessage (code: $errorCode)")
     *     }
     * }
     * ```
     */
    override suspend fun getVideoInfo(videoId: String): ResponseState<out VideoInfoResponse, out Throwable> {
        val tag = "AnimalFusion-Info"
        AiServiceLogger.d(tag, "Fetching video info with videoId: $videoId")
        
        /**
         * Runs the request on the IO dispatcher whichever context the caller uses.
         */
        return withContext(Dispatchers.IO) {
            try {
                val response = animalFusionService.getVideoInfo(videoId = videoId)
                val rawResponse = response.raw()
                // The body is read before the success check. For a non-2xx reply it is not used.
                val map = response.body()
                
                if (!rawResponse.isSuccessful) {
                    AiServiceLogger.e(tag, "Failed to get video info: HTTP ${rawResponse.code} - ${rawResponse.message}")
                    return@withContext ResponseState.Error(
                        error = Exception("Failed to get video info: ${rawResponse.message}"),
                        code = rawResponse.code
                    )
                }
                
                if (map == null) {
                    AiServiceLogger.e(tag, "Response successful but body is null for videoId: $videoId")
                    return@withContext ResponseState.Error(
                        error = Exception("Response successful but body is null"),
                        code = rawResponse.code
                    )
                }

                return@withContext when (map) {
                    is VideoInfoResponse.Success -> {
                        AiServiceLogger.d(tag, "Successfully retrieved video info: status=${map.data?.result?.videoStatus} for videoId: $videoId")
                        ResponseState.Success(map)
                    }
                    is VideoInfoResponse.Failed -> {
                        AiServiceLogger.e(tag, "Error response from video info API: ${map.message} (${map.statusCode}) for videoId: $videoId")
                        ResponseState.Error(
                            error = Exception(map.message),
                            code = map.statusCode,
                            metadata = map
                        )
                    }
                    is VideoInfoResponse.Error -> {
                        AiServiceLogger.e(tag, "Error response for video info: ${map.message} for videoId: $videoId")
                        ResponseState.Error(
                            error = Exception(map.message),
                            code = map.statusCode
                        )
                    }
                }
            } catch (timeoutException: SocketTimeoutException) {
                AiServiceLogger.e(tag, "Socket timeout fetching video info with videoId: $videoId, message: ${timeoutException.message}")
                ResponseState.Error(timeoutException, 1002)
            } catch (e: Throwable) {
                AiServiceLogger.e(tag, "Unexpected error fetching video info with videoId: $videoId, message: ${e.message}")
                ResponseState.Error(e, 9999)
            }
        }
    }

    /**
     * Initiates video generation process on the server using the provided parameters.
     * 
     * This function orchestrates the video generation workflow:
     * 1. Requests a pre-signed upload link from the server
     * 2. Validates the input image file (exists, readable)
     * 3. Uploads the image file to the server using the pre-signed link
     * 4. Initiates video generation using the local path from the pre-signed response
     * 5. Returns the generated video ID for polling
     *
     * Socket timeouts and other exceptions are returned as errors.
     *
     * @param params The video generation request parameters, the first of its files being the input image
     * @return A [ResponseState] containing:
     *         - Success: The video ID to poll for completion
     *         - Error: Error information and status code
     */
    override suspend fun initiateVideoGeneration(
        params: AnimalFusionRequest
    ): ResponseState<String, out Throwable> {
        AiServiceLogger.d("AnimalFusion-GenerateVideoId", "Starting video ID generation process")
        
        // The whole upload and generation workflow runs on the IO dispatcher, so callers may call
        // this from the main thread.
        return withContext(Dispatchers.IO) {
            val logTag = "AnimalFusion-GenerateVideoId"
            
            return@withContext try {
                // The link is requested before the file is validated, so a missing or unreadable
                // file still costs one link request.
                val linkResult = getPreSignedLinkAndLogResult(logTag)
                if (linkResult == null) {
                    return@withContext createError("Failed to get pre-signed link", null, logTag)
                }
                val (uploadUrl, localPath) = linkResult

                val imgFile = getValidatedInputFile(params.files, logTag)
                    ?: return@withContext createError("Input file validation failed", null, logTag)

                AiServiceLogger.d(logTag, "Uploading image to server")
                val uploadResponse = pushImageToServerFromFile(
                    uploadUrl = uploadUrl, file = imgFile
                )
                if (uploadResponse is ResponseState.Error) {
                    AiServiceLogger.e(
                        logTag, "Failed to upload image: ${uploadResponse.error.message}"
                    )
                    // Generics are erased, so this cast is not checked at runtime and only retypes
                    // the Error to the String result type.
                    @Suppress("UNCHECKED_CAST")
                    val failedUpload = uploadResponse as ResponseState<String, Throwable>
                    return@withContext failedUpload
                }

                AiServiceLogger.d(logTag, "Requesting video generation from server")
                processAndHandleResponse(
                    params = params, localPath = localPath, logTag = logTag
                )

            } catch (e: SocketTimeoutException) {
                AiServiceLogger.e(logTag, "Socket timeout while generating video ID: ${e.message}")
                ResponseState.Error(e, 1002)
            } catch (e: Throwable) {
                AiServiceLogger.e(logTag, "Unexpected error while generating video ID: ${e.message}")
                ResponseState.Error(e, 9999)
            }
        }
    }

    override suspend fun createAnimalFusionImageTaskIdOnly(
        request: com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest,
        compression: Compression,
        resize: Resize,
        moderation: Moderation,
        config: ModerationConfig,
    ): Result<String> = withContext(Dispatchers.IO) {
        moderation.check(
            listOf(request.positivePrompt, request.positivePrompt2, request.positivePrompt3),
            config
        ).onFailure { return@withContext Result.failure(it) }
        val files = request.imagePaths.map { path ->
            val bitmap = resize.load(FileHelper.preProcessingPath(path, "fusion"))
                ?: return@withContext Result.failure(IOException("Cannot read image: $path"))
            compression.compress(bitmap, File(path).name).absolutePath
        }
        val sdkRequest = AnimalFusionRequest(
            notificationProvider = "fcm",
            notificationId = request.notificationToken ?: "1234",
            files = files,
            mode = request.mode,
            keepFace = request.keepFace,
            positivePrompt = request.positivePrompt,
            positivePrompt2 = request.positivePrompt2,
            positivePrompt3 = request.positivePrompt3,
            model = request.model ?: "inhouse",
        )
        when (val state = initiateVideoGeneration(sdkRequest)) {
            is ResponseState.Success -> Result.success(state.data)
            is ResponseState.Error -> Result.failure(state.error)
        }
    }

    /**
     * Retrieves a pre-signed upload link from the animal fusion service.
     * 
     * This function handles the network call to get an upload URL, processes the response,
     * and returns a standardized response state with appropriate error handling.
     * 
     * @return ResponseState containing the [Link] on success, or an error with detailed information
     */
    private suspend fun getPreSignedLinkResponse(): ResponseState<Link, Throwable> {
        return try {
            val result = animalFusionService.getPreSignedLink()
            val response = result.raw()
            if (!response.isSuccessful) {
                AiServiceLogger.e("getPreSignedLinkResponse","link: ${response.message}")
                val errorDetail = response.message.ifEmpty {
                    "get link error ${response.code}, message: ${result.errorBody()?.string()}"
                }
                val errorPre = ErrorPresignedLink(message = errorDetail)
                // Code 1004 marks a failed link request, whether from a non-2xx reply or, below, a
                // missing body or data.
                return ResponseState.Error(errorPre, 1004)
            }

            // Parse successful response
            val preSignedLink = result.body()
            // A null body and a body with null data are treated alike.
            if (preSignedLink?.data != null) {
                ResponseState.Success(preSignedLink.data)
            } else {
                ResponseState.Error(
                    ErrorPresignedLink(message = "Pre-Signed link data is null"),
                    1004
                )
            }
        } catch (timeoutException: SocketTimeoutException) {
            ResponseState.Error(timeoutException, 1002)
        } catch (e: Throwable) {
            AiServiceLogger.e("getPreSignedLinkResponse", e.stackTraceToString())
            ResponseState.Error(e, 9999)
        }
    }

    /**
     * Builds an OkHttp RequestBody for an image file based on its extension.
     * 
     * @param file The image file to convert to a request body
     * @return RequestBody with the image media type
     * @throws IllegalArgumentException if the file type is not supported
     */
    private fun buildImageRequestBody(file: File): RequestBody {
        // Locale.ROOT keeps the extension match independent of the device locale. A file without
        // an extension yields an empty string and is rejected.
        val extension = file.extension.lowercase(Locale.ROOT)
        return when (extension) {
            "png" -> file.asRequestBody("image/png".toMediaTypeOrNull())
            "jpg", "jpeg" -> file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            else -> throw IllegalArgumentException("Only PNG or JPG files are supported")
        }
    }
}
