package app.gallery

import media.store.MediaStoreImage

/**
 * Represents a folder containing media files.
 *
 * @property bucketId Identifier of the folder's bucket
 * @property path Path to the folder
 * @property name Display name of the folder
 * @property coverImage The [MediaStoreImage] used as the folder's cover/thumbnail
 * @property imageCount  Number of media files in this bucket
 */
data class FolderData(
    val bucketId: Long,
    val path: String,
    val name: String,
    val coverImage: MediaStoreImage,
    var imageCount: Int = 1,
)
