/*
 * Runs one text-to-image generation and reports the outcome as a Result instead of throwing. It
 * first syncs the service's config and timestamp, then builds options from the prompts and seed
 * and calls the service's client. A returned string is wrapped with the options' dimensions. Any
 * exception is sorted by its message text into an AiServiceError category and returned as a failed
 * AppException.
 */
package app.ai.generate

import app.error.AppException
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AiServiceError
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageRequest
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.TextToImageResult
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import kotlinx.coroutines.CoroutineScope

class GenerateImageContinuation(private val service: TextToImageService2, private val request: TextToImageRequest) : suspend (CoroutineScope) -> Result<TextToImageResult> {



    override suspend fun invoke(scope: CoroutineScope): Result<TextToImageResult> {
        return try {

            service.syncConfigAndTimeStamp()
            
            // The size is passed only when both width and height are set. If either is missing,
            // TextToImageOptions keeps its own defaults, and those are the dimensions the result
            // reports.
            val options = if (request.width != null && request.height != null) {
                 TextToImageOptions(
                     positivePrompt = request.positivePrompt,
                     negativePrompt = request.negativePrompt,
                     width = request.width,
                     height = request.height,
                     seed = request.seed
                 )
            } else {
                 TextToImageOptions(
                     positivePrompt = request.positivePrompt,
                     negativePrompt = request.negativePrompt,
                     seed = request.seed
                 )
            }
            
            val resultString = service.client.generateImageFromText(options)
            
            if (resultString != null) {
                 Result.success(
                    TextToImageResult(
                        imageUrl = resultString,
                        width = options.width,
                        height = options.height
                    )
                 )
            } else {
                 // A null reply becomes a server error with code 500 rather than an exception.
                 Result.failure(
                     AppException(AiServiceError.ServerError("Failed to generate image", 500))
                 )
            }
        } catch (e: Exception) {
            // Map generic ai-generate exceptions to our AiServiceError
            val error = when {
                // Checks run in order and ignore case, so a message containing both "timeout" and
                // "network" becomes a TimeoutError.
                e.message?.contains("timeout", ignoreCase = true) == true -> 
                    AiServiceError.TimeoutError()
                e.message?.contains("network", ignoreCase = true) == true || 
                e.message?.contains("connect", ignoreCase = true) == true ||
                e.message?.contains("UnknownHostException", ignoreCase = true) == true -> 
                    AiServiceError.NetworkError()
                e.message?.contains("parse", ignoreCase = true) == true || 
                e.message?.contains("json", ignoreCase = true) == true -> 
                    AiServiceError.ParsingError()
                else -> AiServiceError.UnknownError(e.message ?: "An unexpected error occurred", cause = e)
            }
            Result.failure(AppException(error))
        }
    }
}
