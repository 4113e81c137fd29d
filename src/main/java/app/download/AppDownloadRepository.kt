package app.download

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * What screens need to know about saving: whether any save is running, and whether web downloads
 * may start on the current network.
 */
class AppDownloadRepository(private val context: Context) {
    /** Web downloads may start; a null value blocks them. */
    val allowCellular: StateFlow<Boolean?> = MutableStateFlow(true)

    val isAnyDownloading: Flow<Boolean>
        get() = AppDownloadManager.getInstance().downloadingUrls.map { it.isNotEmpty() }
}
