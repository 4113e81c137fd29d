package app.content

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.sysazo.EventPayload
import app.billing.compose.ToolsBackgroundTask
import app.calendar.SettingsStore
import app.gallery.ViewModelTaskLambda
import app.ui.compose.CollectingFlow
import app.ui.compose.CoroutineHelpers
import app.viewmodel.BaseViewModel
import g4.AppDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import u4.AppDownloadRepository

/**
 * The view model starts idle and not downloading, with the report sheet closed, INACCURATE_RESULT
 * selected and empty feedback.
 */
class DownloadViewModel(url: String, downloader: AppDownloadRepository, preferences: SettingsStore) :
    BaseViewModel(
        ResultState(
            contentUrl = url,
            isNavigatingOut = false,
            contentState = ContentState.IDLE,
            isDownloading = false,
            showReportSheet = false,
            reportCategory = EventPayload.INACCURATE_RESULT,
            reportFeedback = ""
        )
    ) {

    val downloader = downloader
    val url = url
    val preferences = preferences

    init {
        // The manager must be initialized before this view model is built. Otherwise the
        // not-initialized fallback runs.
        val manager = AppDownloadManager.instance
            ?: com.skydoves.cloudy.internals.render.a.i("AppDownloadManager is not initialized. Call init() first.")
        val downloadState = manager.statusHolder
        val action = ToolsBackgroundTask(
            5, this@DownloadViewModel, null
        )
        // The status flow is collected in viewModelScope, so collection ends when the view model
        // is cleared.
        CoroutineHelpers.launchIn(
            CollectingFlow(
                downloadState, action, 4
            ), viewModelScope
        )
    }

    fun handleLocalContent() {
        val contentUrl = readOnlyState.stateFlow.value.contentUrl

        if (!contentUrl.startsWith("http://") && !contentUrl.startsWith("https://")) {
            viewModelScope.launch(Dispatchers.IO, block = ViewModelTaskLambda(4, contentUrl, null))
        }
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ErrorConfirmDialog -> {
                handleLocalContent()
                mutate { copy(isNavigatingOut = true) }
                sendEvent(ReasonEvent)
            }

            is HideBottomSheetAction -> {
                // A hidden sheet only emits the visibility effect and never starts a download.
                if (!event.visible) {
                    sendEvent(BottomSheetVisibilityChanged)
                } else {
                    // The "http" prefix also matches https. Local sources always proceed. Web URLs
                    // need allowCellular to be exactly true, so a null value blocks them.
                    if (!readOnlyState.stateFlow.value.contentUrl.startsWith("http") || downloader.allowCellular.stateFlow.value == true) {
                        val manager = AppDownloadManager.instance
                            ?: com.skydoves.cloudy.internals.render.a.i("AppDownloadManager is not initialized. Call init() first.")
                        val contentUrl = readOnlyState.stateFlow.value.contentUrl
                        val downloadingUrls = manager.downloadingUrls
                        // A URL already in the downloading set is skipped, so repeated requests do
                        // not enqueue it twice.
                        if (!downloadingUrls.value.contains(contentUrl)) {
                            // For a/b/c.mp4 this gives c.mp4. A URL without a slash is used whole.
                            val fileName = contentUrl.substringAfterLast('/')
                            if (!contentUrl.startsWith("http://") && !contentUrl.startsWith("https://")) {
                                // Non-HTTP sources are handled in the manager's own scope instead of the system downloader
                                downloadingUrls.update { it + contentUrl }
                                manager.scope.launch(block = androidx.room.q_2(contentUrl, manager, fileName, null, 2))
                            } else {
                                val uniqueName = AppDownloadManager.uniqueFileName(fileName)
                                val request = DownloadManager.Request(Uri.parse(contentUrl))
                                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uniqueName)
                                val downloadId = manager.downloadManager.enqueue(request)
                                manager.downloadIds.put(downloadId, contentUrl)
                                downloadingUrls.update { it + contentUrl }
                            }
                        }
                    }
                }
            }

            is WordBreakOpportunity -> {
                handleLocalContent()
                mutate { copy(isNavigatingOut = true) }
                sendEvent(NavigateToResult)
            }

            is ErrorUiAction -> {
                // Codes other than 1 to 3 leave the state unchanged.
                when (event.code) {
                    1 -> {
                        mutate { copy(contentState = ContentState.IDLE) }
                    }

                    2 -> {
                        mutate { copy(contentState = ContentState.LOADING) }
                    }

                    3 -> {
                        mutate { copy(contentState = ContentState.SUCCESS) }
                    }

                    else -> {}
                }
            }

            is ReasonUiState -> {
                mutate { copy(contentState = event.contentState) }
            }

            is PerformAction -> {
                sendEvent(PerformActionEffect)
            }

            is ErrorShowDialog -> {
                mutate { copy(showReportSheet = true) }
            }

            is ErrorEvent -> {
                mutate { copy(showReportSheet = false) }
            }

            is IncrementVideoContinuation -> {
                mutate { copy(reportCategory = event.category) }
            }

            is OnReportFeedbackChanged -> {
                mutate { copy(reportFeedback = event.feedback) }
            }

            is YmlVisitor -> {
                val category = readOnlyState.stateFlow.value.reportCategory.name
                // Feedback text is sent only for OTHER. Any other category sends null even if text
                // was typed.
                val feedback =
                    if (readOnlyState.stateFlow.value.reportCategory == EventPayload.OTHER) readOnlyState.stateFlow.value.reportFeedback else null

                // Logic Đóng Sheet
                mutate { copy(showReportSheet = false) }

                // The sheet is already closed by the time the submission is launched, so hiding it
                // does not wait for the result.
                viewModelScope.launch(block = androidx.room.r0_2(this@DownloadViewModel, category, feedback, null, 3))
            }

            else -> {
                // Unhandled event types call a.t() and return without changing state.
                androidx.media3.exoplayer.source.chunk.a.t()
                return
            }
        }
    }
}
