package source

/**
 * Image-to-image editing: one photo with a prompt, or two photos combined. Results are local paths.
 */
interface ImageEditingSource {
    suspend fun combineImages(imageUrl1: String, imageUrl2: String, prompt: String): Result<String>

    suspend fun editImage(imageUrl: String, prompt: String): Result<String>
}
