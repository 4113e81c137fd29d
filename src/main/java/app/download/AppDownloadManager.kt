package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import download.DownloadFailure
import download.DownloadResult
import download.DownloadSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Saves results into the public Downloads folder. Web URLs go through the system DownloadManager
 * (with its completion notification); local files are copied in [scope]. The application creates
 * the one instance at start; the main activity unregisters [downloadReceiver] when it is destroyed.
 */
class AppDownloadManager(@JvmField val context: Context) {
    @JvmField
    val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** System download id -> the URL it saves. */
    @JvmField
    val downloadIds = ConcurrentHashMap<Long, String>()

    /** The URLs being saved right now. */
    @JvmField
    val downloadingUrls = MutableStateFlow<Set<String>>(emptySet())

    /** The same set, for screens that show whether their content is being saved. */
    @JvmField
    val statusHolder: StateFlow<Set<String>> = downloadingUrls

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val results = MutableSharedFlow<DownloadResult>(extraBufferCapacity = 16)

    /** How each save ended, for the success and failure toasts. */
    val states: SharedFlow<DownloadResult> = results.asSharedFlow()

    @JvmField
    val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            val url = downloadIds.remove(id) ?: return
            val succeeded = downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
                cursor.moveToFirst() &&
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            } ?: false
            finish(url, succeeded)
        }
    }

    init {
        ContextCompat.registerReceiver(
            context,
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    /** Copies the local file at [path] into Downloads as [fileName]. Runs on the caller's thread. */
    fun copyLocalFile(path: String, fileName: String) {
        val succeeded = runCatching {
            val source = File(Uri.parse(path).path ?: path)
            val name = uniqueFileName(fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, name)
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val resolver = context.contentResolver
                val target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: throw IllegalStateException("Cannot create $name in Downloads")
                resolver.openOutputStream(target).use { out ->
                    source.inputStream().use { it.copyTo(out ?: throw IllegalStateException("Cannot write $name")) }
                }
            } else {
                val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
                source.copyTo(File(folder, name), overwrite = true)
            }
        }.onFailure { Log.e("AppDownloadManager", "saving $path failed", it) }.isSuccess
        finish(path, succeeded)
    }

    private fun finish(url: String, succeeded: Boolean) {
        downloadingUrls.update { it - url }
        results.tryEmit(if (succeeded) DownloadSuccess(url) else DownloadFailure(url))
    }

    companion object {
        @JvmField
        var instance: AppDownloadManager? = null

        @JvmStatic
        fun getInstance(): AppDownloadManager =
            instance ?: throw IllegalStateException("AppDownloadManager is not initialized. Call init() first.")

        /** A name no earlier save used: "result.jpg" becomes "1700000000000_result.jpg". */
        @JvmStatic
        fun uniqueFileName(name: String): String = "${System.currentTimeMillis()}_$name"
    }
}
