package app.content

import app.sysazo.EventPayload

/**
 * What the result screen tells [DownloadViewModel].
 */
sealed interface ResultEvent {
    data object BackPressed : ResultEvent
    data object CloseClicked : ResultEvent
    data object HomeClicked : ResultEvent
    data object ShareClicked : ResultEvent

    /** The Save button: asks for the write permission first. */
    data object DownloadClicked : ResultEvent

    /** Sent once the write permission is granted. */
    data object SaveToGallery : ResultEvent

    data object ImageLoading : ResultEvent
    data object ImageLoadSuccess : ResultEvent
    data object ImageLoadError : ResultEvent
    data object VideoLoadSuccess : ResultEvent
    data object VideoLoadError : ResultEvent

    data object ShowReportSheet : ResultEvent
    data object HideReportSheet : ResultEvent
    data class SelectReportCategory(val category: EventPayload) : ResultEvent
    data class UpdateReportFeedback(val feedback: String) : ResultEvent
    data object SubmitReport : ResultEvent
}

/**
 * What [DownloadViewModel] asks the result screen to do.
 */
sealed interface ResultEffect : app.viewmodel.UiEvent {
    data object NavigateBack : ResultEffect
    data object OpenNext : ResultEffect
    data object RequestWritePermission : ResultEffect
    data object Reload : ResultEffect

    /** Send the result to another app. */
    data class Share(val contentUrl: String) : ResultEffect
}
