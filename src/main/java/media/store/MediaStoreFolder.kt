package media.store

/**
 * One MediaStore bucket (folder) with its cover image and the number of images in it.
 */
data class MediaStoreFolder(
    val bucketId: Long,
    val path: String,
    val name: String,
    val coverImage: MediaStoreImage,
    val imageCount: Int,
)
