/*
 * Pages the images of one MediaStore bucket as a flat list of FolderData rows, one per image, each
 * holding the image's parent directory and a URI built from its id. Keys are row offsets into a
 * fixed sort order. Each load gets the bucket's row count, reusing a cached count except on
 * refresh, then queries one page and reports itemsBefore and itemsAfter so the Paging library can
 * place it. getRefreshKey restarts a refresh at the anchor page's offset.
 */
package app.gallery

import android.content.ContentResolver
import android.provider.MediaStore.Images.Media
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.store.MediaStoreImage

class BucketPagingSource(
    private val resolver: ContentResolver,
    private val bucketId: Long
) : PagingSource<Int, FolderData>() {

    /**
     * Null until the first load stores a count. Volatile, so a count written by one load is seen
     * by later loads on other threads.
     */
    @Volatile
    private var cachedCount: Int? = null

    /**
     * Lets the list jump to far positions through a refresh at getRefreshKey, which depends on the
     * itemsBefore and itemsAfter counts each page reports.
     */
    override val jumpingSupported: Boolean get() = true
    /**
     * The anchor page's own offset, which is its prevKey; a page without one starts at 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FolderData>): Int? {
        val anchor = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchor)?.let { page ->
            page.prevKey ?: 0
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FolderData> {
        return try {
            // A prepend's key is the offset the page after it starts at, so it loads the rows
            // just before that offset.
            val key = params.key ?: 0
            val page = if (params is LoadParams.Prepend) max(0, key - params.loadSize) else key
            // Appends and prepends reuse the cached count. A refresh or an empty cache runs the
            // count query again, and a null cursor counts as 0.
            val total = cachedCount.takeIf { params !is LoadParams.Refresh && it != null }
                ?: withContext(Dispatchers.IO) {
                    resolver.query(
                        /* uri = */
                        Media.EXTERNAL_CONTENT_URI,
                        /* projection = */
                        arrayOf(Media._ID),
                        /* selection = */
                        "${Media.BUCKET_ID}=?",
                        /* selectionArgs = */
                        arrayOf(bucketId.toString()),
                        /* sortOrder = */
                        null
                    )?.use { it.count } ?: 0
                }.also { cachedCount = it }
            val size = if (params is LoadParams.Prepend) key - page else params.loadSize
            val data = withContext(Dispatchers.IO) {
                // _ID comes last in the sort so rows with the same name and date keep a fixed
                // order, and the offsets stay stable across loads.
                resolver.queryPage(
                    /* uri = */
                    Media.EXTERNAL_CONTENT_URI,
                    /* projection = */
                    arrayOf(Media._ID, Media.DATE_TAKEN, Media.BUCKET_DISPLAY_NAME, Media.DATA),
                    /* selection = */
                    "${Media.BUCKET_ID}=?",
                    /* selectionArgs = */
                    arrayOf(bucketId.toString()),
                    /* sortOrder = */
                    "${Media.BUCKET_DISPLAY_NAME} ASC, ${Media.DATE_TAKEN} DESC, ${Media._ID} DESC",
                    size,
                    page
                )?.use { c ->
                    val idIdx = c.safeColumnIndex(Media._ID)
                    val nameIdx = c.safeColumnIndex(Media.BUCKET_DISPLAY_NAME)
                    val pathIdx = c.safeColumnIndex(Media.DATA)
                    buildList {
                        while (c.moveToNext()) {
                            val id = c.getLong(idIdx)
                            val name = c.getString(nameIdx)
                            val path = c.getString(pathIdx)
                            // A null path makes File throw, and the catch then uses "/". A path
                            // without a parent also gives "/".
                            val dir = try {
                                File(path).parentFile?.absolutePath ?: "/"
                            } catch (e: Exception) {
                                "/"
                            }
                            // The cover is the row's own image, so imageCount keeps its default.
                            val img = MediaStoreImage(
                                id,
                                dir,
                                UriUtils.IMAGE.buildUpon().appendPath(id.toString()).build()
                            )
                            add(
                                FolderData(
                                    bucketId = bucketId,
                                    path = dir,
                                    name = name,
                                    coverImage = img,
                                )
                            )
                        }
                    }
                } ?: emptyList()
            }
            // At offset 40 with size 20 and 20 rows, prevKey is 40 and nextKey is 60. Fewer rows
            // than size ends the list. itemsAfter is clamped at 0 if the count is older than the
            // rows.
            LoadResult.Page(
                data,
                if (page == 0) null else page,
                if (data.size < size) null else page + data.size,
                page,
                max(0, total - page - data.size)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine is cancelled and the error is not turned
            // into a LoadResult.Error.
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
