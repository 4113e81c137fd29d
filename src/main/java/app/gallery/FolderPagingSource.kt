package app.gallery

import android.content.ContentResolver
import android.provider.MediaStore.Images.Media
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages folders by offset without reporting counts, so Paging shows no placeholders and cannot
 * jump.
 */
class FolderPagingSource(
    private val resolver: ContentResolver,
) : PagingSource<Int, FolderData>() {

    companion object {
        private const val TAG = "FolderPagingSource"
    }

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

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FolderData> {
        return try {
            // The key is the offset; it is null on the first load. A prepend's key is the offset
            // the page after it starts at, so it loads the rows just before that offset.
            val key = params.key ?: 0
            val position = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            Log.d(TAG, "load() called - offset: $position, loadSize: ${params.loadSize}")

            val folders = withContext(Dispatchers.IO) {
                val pageSize = if (params is LoadParams.Prepend) key - position else params.loadSize

                FolderUtils.buildBucket(
                    resolver = resolver,
                    bucketIdArgs = null,
                    bucketNameArgs = null,
                    sort = "${Media.BUCKET_DISPLAY_NAME} ASC",
                    limit = pageSize,
                    offset = position
                )
            }

            // Determine keys for next and previous pages
            val prevKey = if (position == 0) null else position
            // The list ends only when a load returns no folders. A short page still yields a key,
            // so one more empty load follows.
            val nextKey = if (folders.isEmpty()) null else position + params.loadSize

            Log.d(TAG, "load() success - loaded ${folders.size} folders, prevKey: $prevKey, nextKey: $nextKey")

            LoadResult.Page(
                data = folders,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Failures become LoadResult.Error, so Paging keeps earlier pages and can retry this
            // load.
            Log.e(TAG, "load() error", e)
            LoadResult.Error(e)
        }
    }
}
