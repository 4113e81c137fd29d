package app.calendar

import app.ai.generate.GenerateImageContinuation
import app.ai.generate.TextToImageService2
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageRequest
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Text-to-image for the generation screen: the server's image for the prompt, as a local path.
 */
class Generator(private val service: TextToImageService2) {
    suspend fun generateTextToImage(request: TextToImageRequest): Result<TextToImageResult> =
        withContext(Dispatchers.IO, GenerateImageContinuation(service, request))
}
