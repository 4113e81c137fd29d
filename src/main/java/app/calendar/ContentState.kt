package app.calendar

import app.ai.generate.QwenImageService
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode

/**
 * Image-to-image for the generation screen: one photo edited by the prompt, or the first two
 * photos combined. The result is the local path of the server's image.
 */
class ContentState(private val service: QwenImageService) {
    suspend fun generateImage(photoPaths: List<String>, editMode: QwenEditingMode, prompt: String?): Result<String> {
        val first = photoPaths.firstOrNull() ?: return Result.failure(IllegalArgumentException("No photo to edit"))
        return if (editMode == QwenEditingMode.COMBINE_IMAGES && photoPaths.size >= 2) {
            service.combineImages(first, photoPaths[1], prompt.orEmpty())
        } else {
            service.editImage(first, prompt.orEmpty())
        }
    }
}
