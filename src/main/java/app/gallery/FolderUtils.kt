package app.gallery

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore.Images.Media
import androidx.core.os.bundleOf
import java.io.File
import media.store.MediaStoreImage

/** The content uri that image ids are appended to. */
object UriUtils {
    val IMAGE: Uri = Media.EXTERNAL_CONTENT_URI
}

/** The column's index, or -1 when the cursor has no such column. */
fun Cursor.safeColumnIndex(column: String): Int = getColumnIndex(column)

/**
 * Rows in [sort] order: all of them when [limit] is null, else [limit] rows from row [offset]. Since
 * Android 11 the media store rejects LIMIT in the sort order, so there the page goes in query
 * arguments; older versions ignore those arguments and take LIMIT in the sort order.
 */
fun ContentResolver.queryPage(uri: Uri, projection: Array<String>, selection: String?, args: Array<String>?, sort: String?, limit: Int?, offset: Int): Cursor? = when {
    limit == null -> query(uri, projection, selection, args, sort)
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> query(
        uri, projection,
        bundleOf(
            ContentResolver.QUERY_ARG_SQL_SELECTION to selection,
            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to args,
            ContentResolver.QUERY_ARG_SQL_SORT_ORDER to sort,
            ContentResolver.QUERY_ARG_LIMIT to limit,
            ContentResolver.QUERY_ARG_OFFSET to offset,
        ),
        null
    )
    else -> query(uri, projection, selection, args, "$sort LIMIT $limit OFFSET $offset")
}

/**
 * Groups image rows by bucket into folders: the first row of a bucket is its cover, each further
 * row adds one to its count. With group false every row is its own entry (all photos, one each).
 */
object FolderUtils {
    fun buildBucket(
        resolver: ContentResolver,
        bucketIdArgs: Array<String>?,
        bucketNameArgs: Array<String>?,
        sort: String?,
        group: Boolean = true,
        limit: Int? = null,
        offset: Int = 0,
    ): List<FolderData> {
        val selection = when {
            bucketIdArgs != null -> "${Media.BUCKET_ID}=?"
            bucketNameArgs != null -> "${Media.BUCKET_DISPLAY_NAME}=?"
            else -> null
        }
        val folders = LinkedHashMap<Long, FolderData>()
        resolver.queryPage(
            Media.EXTERNAL_CONTENT_URI,
            arrayOf(Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA),
            selection,
            bucketIdArgs ?: bucketNameArgs,
            sort,
            limit,
            offset
        )?.use { c ->
            val idIdx = c.safeColumnIndex(Media._ID)
            val bucketIdx = c.safeColumnIndex(Media.BUCKET_ID)
            val nameIdx = c.safeColumnIndex(Media.BUCKET_DISPLAY_NAME)
            val pathIdx = c.safeColumnIndex(Media.DATA)
            while (c.moveToNext()) {
                val bucketId = c.getLong(bucketIdx)
                val existing = if (group) folders[bucketId] else null
                if (existing != null) {
                    existing.imageCount++
                    continue
                }
                val id = c.getLong(idIdx)
                val path = c.getString(pathIdx)
                val dir = path?.let { File(it).parentFile?.absolutePath } ?: "/"
                folders[if (group) bucketId else c.getLong(idIdx)] = FolderData(
                    bucketId = bucketId,
                    path = dir,
                    name = c.getString(nameIdx) ?: "",
                    coverImage = MediaStoreImage(id, dir, UriUtils.IMAGE.buildUpon().appendPath(id.toString()).build()),
                )
            }
        }
        return folders.values.toList()
    }
}
