/*
 * Models the failures of an AI image service as a sealed family of data classes, each carrying a
 * user-facing message and a numeric code, with defaults per subtype. Callers either build a
 * subtype directly or use the two companion factories: fromCode maps a numeric code to its
 * subtype, and fromThrowable sorts an exception by keywords in its message. Because the class is
 * sealed, a when over AiServiceError can cover every subtype without an else branch.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

/**
 * Subtypes redeclare message and code as overriding constructor properties, so both take part in
 * each data class's equals, hashCode, copy and toString.
 */
sealed class AiServiceError(open val message: String, open val code: Int) {

    // Network errors
    data class NetworkError(override val message: String = "No internet connection", override val code: Int = CODE_NETWORK_ERROR) : AiServiceError(message, code)
    data class TimeoutError(override val message: String = "Request timed out", override val code: Int = CODE_TIMEOUT_ERROR) : AiServiceError(message, code)
    /**
     * serverMessage is only filled when ServerError is built directly; fromCode always leaves it
     * null, and does the same with reason in VideoGenerationFailed.
     */
    data class ServerError(override val message: String = "Server error occurred", override val code: Int = CODE_SERVER_ERROR, val serverMessage: String? = null) : AiServiceError(message, code)
    data class ServiceUnavailable(override val message: String = "Service temporarily unavailable", override val code: Int = CODE_SERVICE_UNAVAILABLE) : AiServiceError(message, code)

    // Response and file errors
    data class ParsingError(override val message: String = "Failed to parse response", override val code: Int = CODE_PARSING_ERROR) : AiServiceError(message, code)
    data class FileError(override val message: String = "File not found or invalid", override val code: Int = CODE_FILE_NULL) : AiServiceError(message, code)

    // Video generation errors
    data class VideoGenerationFailed(override val message: String = "Video generation failed", override val code: Int = CODE_VIDEO_GENERATION_FAILED, val reason: String? = null) : AiServiceError(message, code)

    // Unknown error as fallback
    data class UnknownError(override val message: String = "An unexpected error occurred", override val code: Int = CODE_UNKNOWN_ERROR, val cause: Throwable? = null) : AiServiceError(message, code)

    companion object {
        // Error codes

        const val CODE_NETWORK_ERROR = 1005
        const val CODE_TIMEOUT_ERROR = 1002
        const val CODE_SERVER_ERROR = 500
        const val CODE_SERVICE_UNAVAILABLE = 503
        const val CODE_PARSING_ERROR = 1001
        const val CODE_FILE_NULL = 1000
        const val CODE_VIDEO_GENERATION_FAILED = 2000
        const val CODE_UNKNOWN_ERROR = 9999

        /**
         * These two codes have no case in fromCode, so fromCode(1004) yields an UnknownError that
         * still carries code 1004.
         */
        const val CODE_GET_LINK_ERROR = 1004
        const val CODE_PUSH_IMAGE_ERROR = 1003

        // Factory method to create error from code
        fun fromCode(code: Int, message: String? = null): AiServiceError {
            // A null message falls back to the subtype's default text while the given code is
            // kept, so fromCode(503) gives ServiceUnavailable("Service temporarily unavailable",
            // 503).
            return when (code) {

                CODE_NETWORK_ERROR -> NetworkError(message ?: "No internet connection", code)
                CODE_TIMEOUT_ERROR -> TimeoutError(message ?: "Request timed out", code)
                CODE_SERVER_ERROR -> ServerError(message ?: "Server error occurred", code)
                CODE_SERVICE_UNAVAILABLE -> ServiceUnavailable(message ?: "Service temporarily unavailable", code)
                CODE_PARSING_ERROR -> ParsingError(message ?: "Failed to parse response", code)
                CODE_FILE_NULL -> FileError(message ?: "File not found or invalid", code)
                CODE_VIDEO_GENERATION_FAILED -> VideoGenerationFailed(message ?: "Video generation failed", code)
                else -> UnknownError(message ?: "An unexpected error occurred", code)
            }
        }

        // Factory method to create error from throwable
        fun fromThrowable(throwable: Throwable): AiServiceError {
            // A throwable with a null message matches no branch and becomes an UnknownError with
            // the default text, keeping the throwable as cause.
            return when {
                // Keywords are tested in order and case-insensitively, so "Connect Timeout"
                // becomes a TimeoutError, not a NetworkError; matched errors get their subtype's
                // default code.
                throwable.message?.contains("timeout", ignoreCase = true) == true -> TimeoutError(throwable.message ?: "Request timed out")
                throwable.message?.contains("network", ignoreCase = true) == true || throwable.message?.contains("connect", ignoreCase = true) == true -> NetworkError(throwable.message ?: "No internet connection")
                else -> UnknownError(throwable.message ?: "An unexpected error occurred", cause = throwable)
            }
        }
    }
}
