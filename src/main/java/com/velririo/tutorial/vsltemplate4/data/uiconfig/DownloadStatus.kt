package com.velririo.tutorial.vsltemplate4.data.uiconfig

/**
 * State of one media download into the cache. progress is a percentage, 0 to 100.
 */
sealed class DownloadStatus {
    object NotStarted : DownloadStatus()
    data class Progressing(val progress: Float) : DownloadStatus()
    object Completed : DownloadStatus()
    data class Failed(val error: Throwable) : DownloadStatus()
}
