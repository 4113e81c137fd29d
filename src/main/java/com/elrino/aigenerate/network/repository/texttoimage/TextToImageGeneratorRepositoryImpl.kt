/*
 * Generates an image from text options and stores it in the app cache. generateImageFromText calls
 * the service and turns a relative result path into a full URL against the configured base URL.
 * downloadImageFileToCache then streams that file into the texttoimage cache folder. Errors are
 * logged and give a null result.
 */
package com.elrino.aigenerate.network.repository.texttoimage

import android.content.Context
import android.util.Log
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.request.TextToImageService
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextToImageGeneratorRepositoryImpl(
    private val context: Context,
    private val textToImageService: TextToImageService
) : TextToImageGeneratorRepository {
    /** Result paths are relative to the AI server, which serves the files (ai_server_base_url). */
    private val DOMAIN: String
        get() = AiServiceConfig.baseUrl

    private suspend fun downloadImageFileToCache(url: String): String =
        textToImageService.downloadImage(url).use { responseBody ->
            val fileName = url.substringAfterLast("/").takeIf { it.isNotEmpty() } ?: "cache.jpg"
            val imageFolder = File(context.cacheDir, "texttoimage")
            if (!imageFolder.exists()) {
                imageFolder.mkdirs()
            }
            val outputFile = File(imageFolder, fileName)
            val outputStream = FileOutputStream(outputFile)
            // A failed copy deletes the partial file and rethrows the error.
            runCatching { responseBody.byteStream().copyTo(outputStream) }
                .onFailure { outputStream.close(); outputFile.delete() }
                .getOrThrow()
            outputStream.close()
            outputFile.absolutePath
        }

    override suspend fun generateImageFromText(options: TextToImageOptions): String? =
        withContext(Dispatchers.IO) {
            // A missing data or path yields null without downloading; any thrown error, including
            // a failed download, is logged and also yields null.
            runCatching {
                val imagePath = textToImageService
                    .generateImageFromText(options)
                    .data
                    ?.path
                    ?.let { val url = if (!it.startsWith(DOMAIN)) "$DOMAIN$it" else it; downloadImageFileToCache(url) }
                Log.d("TextToImageGeneratorRepository", "Image path on device: $imagePath")
                imagePath
            }.onFailure {
                Log.e("TextToImageGeneratorRepository", "Generate text to image error: ${it.message}")
            }.getOrNull()
        }
}
