/*
 * Turns the result of polling one video-generation task into a Result<GeneratedVideo>. fetch makes
 * a single call to pollVideoInfoUntilReady for the stored taskId. It then maps each response shape
 * to either a success or an AppException wrapping an AiServiceError. Any Exception thrown while
 * polling is converted through the client's toAiServiceError, so callers receive a failure instead
 * of a thrown exception.
 */
package app.ai.generate

import app.error.AppException
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AiServiceError
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.GeneratedVideo
import com.elrino.aigenerate.network.model.fusion.VideoInfoResponse
import com.elrino.aigenerate.network.response.ResponseState

/**
 * Each instance is bound to one taskId, and every call to fetch polls again.
 */
class VideoResultFetcher(
    private val client: AiServiceRepository,
    private val taskId: String,
) {

    /**
     * The outer when distinguishes transport-level outcomes (ResponseState), and the inner when
     * distinguishes the service's own reply shapes.
     */
    suspend fun fetch(): Result<GeneratedVideo> = try {
        when (
            val state =
                client.videoFusionService.pollVideoInfoUntilReady(
                    taskId
                )
        ) {
            is ResponseState.Success -> {
                val data = state.data
                when (data) {
                    is VideoInfoResponse.Success -> {
                        // Success requires a non-null resultFile; if it is null, the reply is
                        // reported as VideoGenerationFailed, with the server's errorMessage as the
                        // reason, which may itself be null.
                        val resultUrl = data.data?.result?.resultFile
                        if (resultUrl != null) {
                            // The taskId is echoed back with the URL; the remaining two
                            // constructor arguments are passed as null.
                            Result.success(GeneratedVideo(taskId, resultUrl, null, null))
                        } else {
                            Result.failure(
                                AppException(
                                    AiServiceError.VideoGenerationFailed(
                                        message = "Video generation failed",
                                        reason = data.data?.result?.errorMessage,
                                    ),
                                )
                            )
                        }
                    }

                    is VideoInfoResponse.Failed -> {
                        // A Failed reply keeps the server's message and uses its errorCode as the
                        // reason.
                        Result.failure(
                            AppException(
                                AiServiceError.VideoGenerationFailed(
                                    message = data.message,
                                    reason = data.errorCode,
                                ),
                            )
                        )
                    }

                    is VideoInfoResponse.Error -> {
                        // An Error reply becomes a ServerError carrying the reply's own
                        // statusCode.
                        Result.failure(
                            AppException(
                                AiServiceError.ServerError(
                                    message = data.message,
                                    code = data.statusCode,
                                ),
                            )
                        )
                    }

                    // A Success state that carries no data is reported as a server error with code
                    // 500.
                    null -> {
                        Result.failure(
                            AppException(
                                AiServiceError.ServerError(
                                    message = "No video info received",
                                    code = 500,
                                ),
                            )
                        )
                    }
                }
            }

            is ResponseState.Error -> {
                // AiServiceError.fromCode picks the error type from the transport code, and the
                // message is state.error rendered with toString.
                Result.failure(
                    AppException(
                        AiServiceError.fromCode(
                            code = state.code,
                            message = state.error.toString(),
                        ),
                    )
                )
            }
        }
    } catch (exception: Exception) {
        // Turns any exception from polling into a failure using the client's own mapping.
        Result.failure(AppException(client.toAiServiceError(exception)))
    }
}
