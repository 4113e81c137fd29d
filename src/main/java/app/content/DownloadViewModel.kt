/*
 * Backs a result screen for one piece of content: the screen feeds ResultEvent values into
 * handleEvent, which changes ResultState through updateState and emits ResultEffect values that
 * the screen reads from effect. Download progress is shared with the AppDownloadManager singleton,
 * which must exist before construction because both init and the save path throw without it. URLs
 * that are not http or https are treated as local files: saving copies them in the manager's
 * scope, and leaving the screen deletes them.
 */
package app.content

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import android.util.Log
import app.sysazo.EventPayload
import app.calendar.SettingsStore
import app.event.ToastEvent
import app.event.ToastNotifier
import app.viewmodel.BaseViewModel
import app.download.AppDownloadManager
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.download.AppDownloadRepository
import resource.MessageSeverity
import java.io.File

/**
 * contentUrl starts as url and no copy in this class changes it, so state.contentUrl and url stay
 * equal; the report fields start at INACCURATE_RESULT with empty text, the same values a
 * successful report resets them to.
 */
class DownloadViewModel(url: String, downloader: AppDownloadRepository, preferences: SettingsStore) :
    BaseViewModel<ResultState>(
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

    /** What the screen must do: navigate, ask for the permission, reload or share. */
    val effect: Flow<ResultEffect> = eventFlow.filterIsInstance<ResultEffect>()

    /**
     * Each emission of statusHolder is a collection of URLs, and isDownloading is true only while
     * this screen's contentUrl is in it; collection runs in viewModelScope, so it stops when the
     * view model is cleared.
     */
    init {
        val manager = AppDownloadManager.instance
            ?: throw IllegalStateException("AppDownloadManager is not initialized. Call init() first.")
        val downloadState = manager.statusHolder
        downloadState
            .onEach { urls -> updateState { it.copy(isDownloading = it.contentUrl in urls) } }
            .launchIn(viewModelScope)
    }

    fun handleLocalContent() {
        val contentUrl = state.contentUrl

        if (!contentUrl.startsWith("http://") && !contentUrl.startsWith("https://")) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A false return from delete is not checked, so a file that stays is not
                    // logged.
                    File(contentUrl).delete()
                } catch (e: Exception) {
                    Log.d("ResultViewModel", "delete cached file failed")
                }
            }
        }
    }

    fun handleEvent(event: ResultEvent) {
        when (event) {
            ResultEvent.BackPressed, ResultEvent.CloseClicked -> {
                handleLocalContent()
                updateState { it.copy(isNavigatingOut = true) }
                sendEvent(ResultEffect.NavigateBack)
            }

            ResultEvent.DownloadClicked, ResultEvent.SaveToGallery -> {
                // The Save button only asks for the permission and never starts a download.
                if (event == ResultEvent.DownloadClicked) {
                    sendEvent(ResultEffect.RequestWritePermission)
                } else {
                    // Any URL not starting with "http", such as a file path, proceeds whatever the
                    // setting; an http or https URL needs allowCellular to be exactly true, and
                    // null or false drops the request with no effect or message.
                    if (!state.contentUrl.startsWith("http") || downloader.allowCellular.value == true) {
                        val manager = AppDownloadManager.instance
                            ?: throw IllegalStateException("AppDownloadManager is not initialized. Call init() first.")
                        val contentUrl = state.contentUrl
                        val downloadingUrls = manager.downloadingUrls
                        // A repeated save for a URL still listed in downloadingUrls does nothing,
                        // so the same content is not copied or enqueued twice at once.
                        if (!downloadingUrls.value.contains(contentUrl)) {
                            val fileName = contentUrl.substringAfterLast('/')
                            if (!contentUrl.startsWith("http://") && !contentUrl.startsWith("https://")) {
                                // Non-HTTP sources are handled in the manager's own scope instead of the system downloader
                                downloadingUrls.update { it + contentUrl }
                                // The URL joins the set before the copy is launched, so a repeat
                                // event arriving meanwhile already fails the check above.
                                manager.scope.launch { manager.copyLocalFile(contentUrl, fileName) }
                            } else {
                                val uniqueName = AppDownloadManager.uniqueFileName(fileName)
                                val request = DownloadManager.Request(Uri.parse(contentUrl))
                                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uniqueName)
                                // Only the system download gets a uniqueFileName in the public
                                // Downloads folder; the id returned by enqueue is stored against
                                // the URL before the URL joins downloadingUrls.
                                val downloadId = manager.downloadManager.enqueue(request)
                                manager.downloadIds.put(downloadId, contentUrl)
                                downloadingUrls.update { it + contentUrl }
                            }
                        }
                    }
                }
            }

            ResultEvent.HomeClicked -> {
                handleLocalContent()
                updateState { it.copy(isNavigatingOut = true) }
                sendEvent(ResultEffect.OpenNext)
            }

            ResultEvent.ImageLoadError, ResultEvent.VideoLoadError -> {
                // Both load errors go back to IDLE rather than to a separate error state, so the
                // screen sees a failure the same way as content not yet loading.
                updateState { it.copy(contentState = ContentState.IDLE) }
            }

            ResultEvent.ImageLoading -> {
                updateState { it.copy(contentState = ContentState.LOADING) }
            }

            ResultEvent.ImageLoadSuccess, ResultEvent.VideoLoadSuccess -> {
                updateState { it.copy(contentState = ContentState.SUCCESS) }
            }

            ResultEvent.ShareClicked -> {
                sendEvent(ResultEffect.Share(state.contentUrl))
            }

            ResultEvent.ShowReportSheet -> {
                updateState { it.copy(showReportSheet = true) }
            }

            ResultEvent.HideReportSheet -> {
                updateState { it.copy(showReportSheet = false) }
            }

            is ResultEvent.SelectReportCategory -> {
                updateState { it.copy(reportCategory = event.category) }
            }

            is ResultEvent.UpdateReportFeedback -> {
                updateState { it.copy(reportFeedback = event.feedback) }
            }

            ResultEvent.SubmitReport -> {
                val category = state.reportCategory.name
                // Feedback text is sent only for OTHER. Any other category sends an empty text even
                // if text was typed.
                val feedback =
                    if (state.reportCategory == EventPayload.OTHER) state.reportFeedback else ""

                // The sheet is closed first.
                updateState { it.copy(showReportSheet = false) }

                viewModelScope.launch {
                    // The category goes out as the enum constant's name, e.g. "INACCURATE_RESULT",
                    // with the constructor url; the call runs in viewModelScope and is cancelled
                    // if the view model is cleared first.
                    val result = preferences.send("feedback@reports.example", category, url, feedback)
                    // On success the report fields are reset before the success message is posted;
                    // on failure only the failure message is sent.
                    result.onSuccess {
                        updateState { it.copy(reportCategory = EventPayload.INACCURATE_RESULT, reportFeedback = "") }
                        ToastNotifier.sendEvent(ToastEvent(R.string.report_sent_success, MessageSeverity.SUCCESS))
                    }
                    result.onFailure {
                        ToastNotifier.sendEvent(ToastEvent(R.string.report_sent_fail, MessageSeverity.FAILURE))
                    }
                }
            }
        }
    }
}
