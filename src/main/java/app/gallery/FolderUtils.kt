package app.gallery

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore.Images.Media
import java.io.File
import media.store.MediaStoreImage

/** The content uri that image ids are appended to. */
object UriUtils {
    val IMAGE: Uri = Media.EXTERNAL_CONTENT_URI
}

/** The column's index, or -1 when the cursor has no such column. */
fun Cursor.safeColumnIndex(column: String): Int = getColumnIndex(column)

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
    ): List<FolderData> {
        val selection = when {
            bucketIdArgs != null -> "${Media.BUCKET_ID}=?"
            bucketNameArgs != null -> "${Media.BUCKET_DISPLAY_NAME}=?"
            else -> null
        }
        val folders = LinkedHashMap<Long, FolderData>()
        resolver.query(
            Media.EXTERNAL_CONTENT_URI,
            arrayOf(Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA),
            selection,
            bucketIdArgs ?: bucketNameArgs,
            sort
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
