package app.gallery

import android.content.ContentResolver
import android.provider.MediaStore.Images.Media
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PagingSource implementation for media items.
 *
 * This class enables the UI to efficiently load and display media items
 * as users scroll, by fetching data in smaller chunks
 * rather than loading everything at once.
 *
 */
class MediaPagingSource(private val resolver: ContentResolver) : PagingSource<Int, FolderData>() {

    /**
     * Volatile so a count written on an IO thread is seen by later loads on other threads.
     */
    @Volatile
    private var cachedCount: Int? = null

    /**
     * Pages supply itemsBefore and itemsAfter, so Paging can place placeholders and jump.
     */
    override val jumpingSupported get() = true

    /**
     * The anchor page's own offset, which is its prevKey; a page without one starts at 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FolderData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey ?: 0
            }
        }
    }

    /**
     * Loads a page of media data from the MediaStore asynchronously.
     *
     * Automatically builds groups or buckets
     *
     * This suspend function is called by the Paging library
     * when data needs to be loaded. It handles both initial loading and subsequent page loads.
     *
     * @param params Contains the key (position) and load size for the current page
     * @return A [LoadResult.Page] containing the media items and keys for adjacent pages,
     *         or a [LoadResult.Error] if loading fails
     *
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FolderData> {
        return try {
            // A prepend's key is the offset the page after it starts at, so it loads the rows
            // just before that offset.
            val key = params.key ?: 0
            val position = if (params is LoadParams.Prepend) max(0, key - params.loadSize) else key
            // Counts every image row in the external collection, with no selection. A refresh
            // always recounts, and other loads reuse the cached value.
            val total = cachedCount.takeIf { params !is LoadParams.Refresh && it != null }
                ?: withContext(Dispatchers.IO) {
                    resolver.query(
                        Media.EXTERNAL_CONTENT_URI,
                        arrayOf(Media._ID), null, null, null
                    )?.use { cursor ->
                        cursor.count
                    } ?: 0
                }.also { cachedCount = it }

            // At offset 30 with loadSize 30 and 30 folders, prevKey is 30 and nextKey is 60. Fewer
            // folders than loadSize ends the list, and itemsAfter is clamped at 0.
            val pageSize = if (params is LoadParams.Prepend) key - position else params.loadSize

            val folders = withContext(Dispatchers.IO) {
                // The page is cut from the name ordering, so offsets stay consistent between loads.
                FolderUtils.buildBucket(
                    resolver = resolver,
                    bucketIdArgs = null,
                    bucketNameArgs = null,
                    sort = "${Media.BUCKET_DISPLAY_NAME} ASC",
                    group = false,
                    limit = pageSize,
                    offset = position
                )
            }

            // Determine keys for next and previous pages
            LoadResult.Page(
                data = folders,
                prevKey = if (position == 0) null else position,
                nextKey = if (folders.size < pageSize) null else position + folders.size,
                itemsBefore = position,
                itemsAfter = max(0, total - position - folders.size)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops rather than producing an Error page.
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
