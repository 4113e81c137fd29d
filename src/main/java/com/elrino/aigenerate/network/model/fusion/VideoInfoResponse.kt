/*
 * Models the video-status answer as three subtypes, plus the nested video info, result and status
 * enum they share. Success wraps a VideoInfo, while Failed holds its VideoResult directly. Both
 * lead to a VideoResult, whose status property turns the raw videoStatus text into a VideoStatus.
 */
package com.elrino.aigenerate.network.model.fusion

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /api/v5/image-2-video/video/{videoId}. GsonTypeAdapters picks the subtype from
 * the keys present: "data" gives Success, "result" or "correlationId" without "data" gives Failed,
 * anything else Error.
 */
sealed class VideoInfoResponse {
    data class Success(
        @SerializedName("statusCode") val statusCode: Int = 200,
        @SerializedName("message") val message: String? = null,
        @SerializedName("data") val data: VideoInfo? = null,
    ) : VideoInfoResponse()

    /**
     * Failed has no data wrapper, so a caller reads failed.result directly instead of going
     * through VideoInfo.
     */
    data class Failed(
        @SerializedName("correlationId") val correlationId: String? = null,
        @SerializedName("statusCode") val statusCode: Int = 0,
        @SerializedName("message") val message: String = "",
        @SerializedName("errorCode") val errorCode: String? = null,
        @SerializedName("result") val result: VideoResult? = null,
    ) : VideoInfoResponse()

    data class Error(
        @SerializedName("statusCode") val statusCode: Int = 0,
        @SerializedName("message") val message: String = "",
    ) : VideoInfoResponse()

    data class VideoInfo(
        @SerializedName("videoId") val videoId: String? = null,
        @SerializedName("result") val result: VideoResult? = null,
    )

    data class VideoResult(
        @SerializedName("videoStatus") val videoStatus: String? = null,
        @SerializedName("resultFile") val resultFile: String? = null,
        @SerializedName("errorMessage") val errorMessage: String? = null,
    ) {
        /** [videoStatus] read as a [VideoStatus]; an absent or unknown text is UNKNOWN. */
        val status: VideoStatus
            get() = VideoStatus.from(videoStatus)
    }

    enum class VideoStatus {
        PENDING,
        PROCESSING,
        COMPLETED,
        FAILED,
        UNKNOWN;

        companion object {
            /**
             * Matches against entry names with case ignored: "completed" and "Completed" both give
             * COMPLETED. Null, "" or "done" match no entry and give UNKNOWN.
             */
            fun from(value: String?): VideoStatus =
                entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
