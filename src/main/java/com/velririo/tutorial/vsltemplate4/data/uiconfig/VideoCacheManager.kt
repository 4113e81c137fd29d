/*
 * Downloads videos over HTTP into a size-bounded on-disk LRU cache from Media3 and publishes a
 * per-URL download status as a StateFlow. startCaching launches a CacheWriter on an IO coroutine
 * scope and records the job in cachingJobs. The shared status map is updated as progress arrives,
 * and coroutine cancellation is forwarded to the blocking writer. preloadVideos starts URLs one at
 * a time, waiting on each job. The shared instance must be created with install before instance is
 * read, and release stops the scope and closes the cache.
 */
package com.velririo.tutorial.vsltemplate4.data.uiconfig

import android.content.Context
import androidx.annotation.OptIn
import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class VideoCacheManager(
    context: Context,
    private val cacheDirectory: File = File(context.cacheDir, "video_cache"),
    private val maxCacheSize: Long = 100 * 1024 * 1024 // Default 100MB
) {

    companion object {
        private const val TAG = "VideoCacheManager"

        /**
         * Set once, by the first install call; later calls keep the existing instance and ignore
         * their context.
         */
        private var cachedInstance: VideoCacheManager? = null

        @Synchronized
        fun install(context: Context) {
            if (cachedInstance == null) {
                cachedInstance = VideoCacheManager(context)
            }
        }

        /**
         * Shares the companion's lock with install, so a reader on another thread sees an
         * installed instance; reading it before install throws.
         */
        @get:Synchronized
        val instance: VideoCacheManager
            get() = cachedInstance ?: throw IllegalStateException("VideoCacheManager not initialized. Call install() first.")
    }

    /**
     * Built on first access, which also uses the constructor's context captured by this
     * initializer; SimpleCache allows only one instance per directory at a time.
     */
    private val cache: SimpleCache by lazy {
        createCache(context)
    }

    private val httpDataSourceFactory: DefaultHttpDataSource.Factory by lazy {
        createHttpDataSourceFactory()
    }

    @OptIn(UnstableApi::class)
    private val mutableStatusMap = MutableStateFlow<Map<String, DownloadStatus>>(emptyMap())

    val downloadStatusMap: StateFlow<Map<String, DownloadStatus>> = mutableStatusMap.asStateFlow()

    /**
     * Maps a URL to its running job; a finished job removes its own entry in startCaching's
     * finally block.
     */
    internal val cachingJobs: MutableMap<String, Job> = ConcurrentHashMap()

    /**
     * SupervisorJob lets one failed download end without cancelling the other jobs in the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @OptIn(UnstableApi::class)
    private fun createCache(context: Context): SimpleCache {
        val evictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
        return SimpleCache(cacheDirectory, evictor, StandaloneDatabaseProvider(context))
    }

    private fun createHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
    }

    @OptIn(UnstableApi::class)
    private fun updateStatus(videoUrl: String, status: DownloadStatus) {
        // Copy-modify-replace happens under the lock so concurrent progress callbacks for
        // different URLs don't overwrite each other's entries, and each write publishes a new map
        // object to collectors.
        synchronized(mutableStatusMap){
            val mutableMap = mutableStatusMap.value.toMutableMap()
            mutableMap[videoUrl] = status
            mutableStatusMap.value = mutableMap
        }
    }

    @OptIn(UnstableApi::class)
    fun isVideoCached(videoUrl: String): Boolean {
        val uri = videoUrl.toUri()
        // The DEFAULT key factory derives the key from the URI, and CacheDataSource uses that same
        // default, so this finds the spans the writer stored.
        val cacheKey = CacheKeyFactory.DEFAULT.buildCacheKey(DataSpec(uri))
        val spans = cache.getCachedSpans(cacheKey)
        var cachedBytes = 0L
        for (span in spans) {
            if (span.isCached) {
                cachedBytes += span.length
            }
        }
        // Both checks must pass: a URL marked Completed whose spans were later evicted has zero
        // cached bytes and reports false.
        return mutableStatusMap.value.get(videoUrl) is DownloadStatus.Completed && cachedBytes > 0
    }

    @OptIn(UnstableApi::class)
    fun isAllVideoCached(): Boolean {
        val currentStatuses = mutableStatusMap.value
        // An empty status map, such as before any URL was requested, counts as fully cached.
        if (currentStatuses.isEmpty()) {
            return true
        }

        return currentStatuses.values.all{status ->
            status is DownloadStatus.Completed
        }
    }

    @OptIn(UnstableApi::class)
    fun cancelCaching(videoUrl: String) {
        cachingJobs[videoUrl]?.cancel()
        // Removing the entry right away lets startCaching launch a new job for this URL even
        // before the cancelled one ends.
        cachingJobs.remove(videoUrl)

        // Completed and Failed statuses are kept; only an in-flight download goes back to
        // NotStarted.
        if (mutableStatusMap.value[videoUrl] is DownloadStatus.Progressing) {
            updateStatus(videoUrl, DownloadStatus.NotStarted)
        }
    }

    @OptIn(UnstableApi::class)
    fun cancelAllCaching() {
        cachingJobs.values.forEach{job -> job.cancel()}
        cachingJobs.clear()

        synchronized(mutableStatusMap) {
            val currentStatuses = mutableStatusMap.value
            val updatedStatuses = currentStatuses.toMutableMap()
            currentStatuses.keys.forEach { url ->
                if(currentStatuses[url] is DownloadStatus.Progressing) {
                    updatedStatuses[url] = DownloadStatus.NotStarted
                }
            }
            mutableStatusMap.value = updatedStatuses
        }
    }

    @OptIn(UnstableApi::class)
    fun areAllCachingJobsFinished(): Boolean{
        val currentStatuses = mutableStatusMap.value
        // Unlike isAllVideoCached, a Failed download also counts as finished here.
        if(currentStatuses.isEmpty()) return true
        return currentStatuses.values.all { status ->
            status is DownloadStatus.Completed || status is DownloadStatus.Failed
        }
    }

    @OptIn(UnstableApi::class)
    fun startCaching(videoUrl: String) {
        // A finished or cancelled job no longer blocks a restart for the same URL.
        if (cachingJobs[videoUrl]?.isActive == true) {
            return
        }
        Log.i(TAG, "Attempting to start caching for video: $videoUrl")

        val job = coroutineScope.launch {
            updateStatus(videoUrl, DownloadStatus.Progressing(0f))
            try {
                val dataSpec = DataSpec(videoUrl.toUri())
                // Example: requestLength 2,000,000 and 500,000 bytes cached give 25f; an unknown
                // (LENGTH_UNSET) or zero length gives -1, which is reported as 0.
                val progressListener = CacheWriter.ProgressListener { requestLength, bytesCachedSoFar, _ ->
                    val percentage = if (requestLength == C.LENGTH_UNSET.toLong() || requestLength == 0L) {
                        -1f
                    } else {
                        (bytesCachedSoFar * 100f) / requestLength
                    }
                    updateStatus(videoUrl, DownloadStatus.Progressing(if (percentage < 0) 0f else percentage))
                }

                val dataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(httpDataSourceFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                // A null buffer makes CacheWriter allocate its own.
                val cacheWriter = CacheWriter(dataSourceFactory.createDataSource(), dataSpec, null, progressListener)
                // cache() blocks the thread and ignores coroutine cancellation. This child starts
                // UNDISPATCHED, so it is already suspended before cache() runs. When the parent is
                // cancelled, its finally block calls cacheWriter.cancel, and cache() then throws
                // an InterruptedIOException.
                val cancelWatcher = launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        awaitCancellation()
                    } finally {
                        cacheWriter.cancel()
                    }
                }
                try {
                    cacheWriter.cache()
                } finally {
                    // The watcher must be cancelled, or the parent launch would wait forever for
                    // this child to finish.
                    cancelWatcher.cancel()
                }

                updateStatus(videoUrl, DownloadStatus.Completed)

            } catch (e: IOException) {
                // When the job is no longer active, the interruption came from cancellation, so
                // the status set by cancelCaching is left alone.
                if (e is InterruptedIOException || e.cause is InterruptedException) {
                    // An interruption only counts as a failure while the job is still active
                    if (isActive) {
                        updateStatus(videoUrl, DownloadStatus.Failed(e))
                    }
                } else {
                    updateStatus(videoUrl, DownloadStatus.Failed(e))
                }
                Log.e(TAG, "IOException during caching for $videoUrl", e)
            } catch (e: Exception) {
                updateStatus(videoUrl, DownloadStatus.Failed(e))
                Log.e(TAG, "Exception during caching for $videoUrl", e)
            } finally {
                // The two-argument remove deletes the entry only if it still maps to this job, so
                // a newer job for the same URL is not dropped.
                cachingJobs.remove(videoUrl, coroutineContext.job)
            }
        }
        // Recorded so that cancelCaching, cancelAllCaching and preloadVideos can reach the job.
        cachingJobs[videoUrl] = job
    }

    @OptIn(UnstableApi::class)
    fun preloadVideos(videoUrls: List<String>) {
        Log.d(TAG, "Preloading videos: $videoUrls")
        // Runs in the scope so the caller is not blocked while the list is downloaded.
        coroutineScope.launch {
            videoUrls.forEach { videoUrl ->
                // Check if already being cached or completed to avoid redundant starts
                val currentStatus = mutableStatusMap.value[videoUrl]
                // Null, NotStarted and Failed statuses are started or retried; Progressing and
                // Completed are skipped.
                if (currentStatus == null || currentStatus is DownloadStatus.NotStarted || currentStatus is DownloadStatus.Failed) {
                    Log.d(TAG, "Preloading: Starting caching for $videoUrl")
                    startCaching(videoUrl)
                    // Videos are cached one after another
                    cachingJobs[videoUrl]?.join()
                } else {
                    Log.d(TAG, "Preloading: Video $videoUrl already being cached or completed. Status: $currentStatus")
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    fun getDownloadStatus(videoUrl: String): Flow<DownloadStatus> {
        // Seeding NotStarted makes the URL count in isAllVideoCached and areAllCachingJobsFinished
        // until it completes.
        if (mutableStatusMap.value[videoUrl] == null) {
            updateStatus(videoUrl, DownloadStatus.NotStarted)
        }
        // Emits on every change to the whole map, so collectors may see the same status for this
        // URL repeated.
        return mutableStatusMap.map {
            it[videoUrl] ?: DownloadStatus.NotStarted
        }
    }

    /**
     * Uses the same cache, upstream factory and flag as startCaching, so playback reads what the
     * caching jobs wrote.
     */
    fun getCacheDataSourceFactory(): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    @OptIn(UnstableApi::class)
    fun release() {
        // Cancelling the scope triggers each job's watcher, which cancels its CacheWriter; reading
        // cache here also creates it if it was never used.
        coroutineScope.cancel()
        cache.release()
    }
}
