package media.store

import android.net.Uri

/**
 * One image row of the MediaStore: its id and content uri, display name, date added, bucket,
 * folder name and file path.
 */
data class MediaStoreImage(
    val id: Long,
    val uri: Uri,
    val name: String,
    val dateAdded: Long,
    val bucketId: Long,
    val folderName: String,
    val path: String,
) {
    /** A folder cover: the id, the folder path and the content uri. */
    constructor(id: Long, path: String, uri: Uri) : this(id, uri, "", 0L, 0L, path.substringAfterLast('/'), path)
}
