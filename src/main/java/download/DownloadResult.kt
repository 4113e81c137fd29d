package download

/**
 * How one save of a result ended; [url] is the content that was saved.
 */
sealed interface DownloadResult {
    val url: String
}

data class DownloadSuccess(override val url: String) : DownloadResult

data class DownloadFailure(override val url: String) : DownloadResult
