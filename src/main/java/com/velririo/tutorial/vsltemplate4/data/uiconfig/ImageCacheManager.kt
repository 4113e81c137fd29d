package com.velririo.tutorial.vsltemplate4.data.uiconfig

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Downloads the remote onboarding and LFO images into Glide's disk cache and tracks a
 * DownloadStatus per image URL, as VideoCacheManager does for videos.
 */
class ImageCacheManager(context: Context) {

    companion object {
        private const val TAG = "ImageCacheManager"

        private var cachedInstance: ImageCacheManager? = null

        /**
         * Only the first call creates the instance.
         */
        @Synchronized
        fun install(context: Context) {
            if (cachedInstance == null) {
                cachedInstance = ImageCacheManager(context)
            }
        }

        /**
         * Throws until install() has run.
         */
        @get:Synchronized
        val instance: ImageCacheManager
            get() = cachedInstance ?: throw IllegalStateException("ImageCacheManager not initialized. Call install() first.")
    }

    private val appContext = context.applicationContext

    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val statusMap = MutableStateFlow<Map<String, DownloadStatus>>(emptyMap())

    private val lfoStatus = MutableStateFlow<DownloadStatus>(DownloadStatus.NotStarted)

    /** True when every tracked image is cached; true while none is tracked. */
    val isAllImageCached: Boolean
        get() = statusMap.value.values.all { it is DownloadStatus.Completed }

    /** True once the LFO button image is in the cache. */
    val isLFOImageCached: Boolean
        get() = lfoStatus.value is DownloadStatus.Completed

    private fun updateStatus(url: String, status: DownloadStatus) {
        synchronized(statusMap) {
            statusMap.value = statusMap.value.toMutableMap().apply { put(url, status) }
        }
    }

    /** Blocking download into Glide's disk cache; call off the main thread. */
    private fun download(url: String) {
        Glide.with(appContext).downloadOnly().load(url).submit().get()
    }

    fun preloadImages(imageUrls: List<String>) {
        imageUrls.forEach { url ->
            val current = statusMap.value[url]
            if (current is DownloadStatus.Completed || current is DownloadStatus.Progressing) return@forEach
            updateStatus(url, DownloadStatus.Progressing(0f))
            coroutineScope.launch {
                try {
                    download(url)
                    updateStatus(url, DownloadStatus.Completed)
                } catch (e: Exception) {
                    Log.e(TAG, "Image caching failed for $url", e)
                    updateStatus(url, DownloadStatus.Failed(e))
                }
            }
        }
    }

    fun preloadLFOImages(lfoButtonUrl: String) {
        if (lfoStatus.value is DownloadStatus.Completed || lfoStatus.value is DownloadStatus.Progressing) return
        lfoStatus.value = DownloadStatus.Progressing(0f)
        coroutineScope.launch {
            lfoStatus.value = try {
                download(lfoButtonUrl)
                DownloadStatus.Completed
            } catch (e: Exception) {
                Log.e(TAG, "LFO image caching failed for $lfoButtonUrl", e)
                DownloadStatus.Failed(e)
            }
        }
    }
}
