package com.elrino.aigenerate.network.repository.fusion

import com.elrino.aigenerate.network.model.fusion.AnimalFusionRequest
import com.elrino.aigenerate.network.model.fusion.VideoInfoResponse
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.Compression
import com.elrino.aigenerate.utils.Moderation
import com.elrino.aigenerate.utils.ModerationConfig
import com.elrino.aigenerate.utils.Resize
import kotlinx.coroutines.flow.Flow

/**
 * Operations return ResponseState rather than throwing, so callers branch on Success or Error.
 */
interface AnimalFusionRepository {
    /**
     * Initiates video generation for animal fusion.
     *
     * @param request The animal fusion request.
     * @return ResponseState containing videoId (String) on success, or Throwable on failure.
     */
    suspend fun initiateVideoGeneration(
        request: AnimalFusionRequest
    ): ResponseState<String, Throwable>

    /**
     * Fetches video information by videoId.
     * This is a one-time fetch operation.
     *
     * @param videoId The video ID to fetch information for.
     * @return ResponseState containing VideoInfoResponse on success, or Throwable on failure.
     */
    suspend fun getVideoInfo(
        videoId: String
    ): ResponseState<VideoInfoResponse, Throwable>

    /**
     * Observes video information by videoId.
     *
     * @param videoId The video ID to observe.
     * @return a Flow of each poll's state for reactive data collection.
     */
    fun observeVideoInfo(
        videoId: String
    ): Flow<ResponseState<VideoInfoResponse, Throwable>?>

    /**
     * Polls video info until it is ready.
     *
     * @param videoId The video ID to poll.
     * @param pollInterval Polling interval in milliseconds. Default: 10000ms (10 seconds).
     * @return ResponseState containing VideoInfoResponse on success, or Throwable on failure.
     */
    suspend fun pollVideoInfoUntilReady(
        videoId: String,
        pollInterval: Long = POLL_INTERVAL_MS
    ): ResponseState<VideoInfoResponse, Throwable>

    /**
     * Prepares the app's video request (each photo resized and compressed under
     * cacheDir/resized_images, prompts checked by [moderation]) and starts the generation.
     *
     * @return the videoId to poll, or a failure carrying the error.
     */
    suspend fun createAnimalFusionImageTaskIdOnly(
        request: com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AnimalFusionRequest,
        compression: Compression,
        resize: Resize,
        moderation: Moderation,
        config: ModerationConfig,
    ): Result<String>

    companion object {
        const val TAG = "AnimalFusionRepository"
        // Default pollInterval for pollVideoInfoUntilReady, in milliseconds.
        const val POLL_INTERVAL_MS = 10000L // 10 seconds
        // 45 * 60 * 1000 = 2,700,000 ms, which at the default 10 s interval allows about 270
        // polls.
        const val MAX_POLLING_TIME_MS = 45 * 60 * 1000L // 45 minutes
    }
}
