/*
 * Uploads one or two local images to presigned storage links in parallel, asks the editing service
 * to combine or edit them with an optional prompt, then downloads the result to a file. The two
 * public entry points differ only in how many paths they pass and which mode value they send. Both
 * wrap the shared pipeline in the same 60-second limit and the same error mapping. Every outcome
 * comes back as a ResponseState with a numeric code rather than as a thrown exception.
 */
package com.elrino.aigenerate.network.repository.qwen

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.QwenEditingMode
import com.elrino.aigenerate.network.model.qwen.QwenEditingRequest
import com.elrino.aigenerate.network.request.QwenEditingServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import com.elrino.aigenerate.utils.FileHelper
import java.io.File
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Only the injected service is held, and calls share no mutable state, so concurrent calls do not
 * interfere with each other.
 */
class QwenEditingRepositoryImpl(
    private val qwenService: QwenEditingServiceAI
) : QwenEditingRepository {

    /**
     * Sends the two paths in the order given, so the uploaded paths reach the request in that same
     * order.
     */
    override suspend fun genQwenCombineImages(
        firstImage: String,
        secondImage: String,
        prompt: String?
    ): ResponseState<File, Throwable> {
        // The 60000 ms limit covers the whole flow, including every upload, generation and the
        // final download. When it runs out, the block yields null and the elvis branch reports
        // code 1002, the same code as a socket timeout.
        return withTimeoutOrNull(60000L) {
            withContext(Dispatchers.IO) {
                try {
                    genQwenInternal(
                        listOf(firstImage, secondImage),
                        QwenEditingMode.COMBINE_IMAGES.value,
                        prompt
                    )
                } catch (e: SocketTimeoutException) {
                    ResponseState.Error(
                        e,
                        1002
                    )
                } catch (e: Throwable) {
                    // Only unexpected failures are logged; socket timeouts above return 1002
                    // without logging.
                    AiServiceLogger.e("QwenEditingRepo", e.stackTraceToString())
                    ResponseState.Error(e, 9999)
                }
            }
        } ?: ResponseState.Error(Throwable("Timeout"), 1002)
    }

    override suspend fun genQwenEditingImage(
        imagePath: String,
        prompt: String?
    ): ResponseState<File, Throwable> {
        return withTimeoutOrNull(60000L) {
            withContext(Dispatchers.IO) {
                try {
                    genQwenInternal(
                        listOf(imagePath),
                        QwenEditingMode.IMAGE_EDITING.value,
                        prompt
                    )
                } catch (e: SocketTimeoutException) {
                    ResponseState.Error(
                        e,
                        1002
                    )
                } catch (e: Throwable) {
                    AiServiceLogger.e("QwenEditingRepo", e.stackTraceToString())
                    ResponseState.Error(e, 9999)
                }
            }
        } ?: ResponseState.Error(Throwable("Timeout"), 1002)
    }

    /**
     * Work runs in three steps in this order: get a presigned link and upload each image, send one
     * generate request with the stored paths, then download the result URL.
     */
    private suspend fun genQwenInternal(
        imagePaths: List<String>,
        mode: String,
        prompt: String?
    ): ResponseState<File, Throwable> {
        val imageUrls = mutableListOf<String>()

        // Upload images
        val uploadResults = kotlinx.coroutines.coroutineScope {
            // Each image gets its own async task inside coroutineScope, so uploads run
            // concurrently. If one task throws, its siblings are cancelled and the exception
            // reaches the caller's catch.
            imagePaths.map { imagePath ->
                async<ResponseState<String, Throwable>> {
                    // 1. Get presigned link
                    val linkResponse = qwenService.getPresignedLink()

                    // Both the HTTP status and the body's isSuccess flag must pass; a 200 response
                    // whose flag is false still gives code 1004.
                    if (!linkResponse.raw().isSuccessful ||
                        linkResponse.body()?.isSuccess != true
                    ) {
                        return@async ResponseState.Error(
                            Throwable("Get presigned link failed: ${linkResponse.raw().message}"),
                            1004
                        )
                    }

                    val uploadInfo = linkResponse.body()?.data
                        ?: return@async ResponseState.Error(
                            Throwable("Presigned link data is null"),
                            1004
                        )

                    // 2. Upload image
                    val uploadResult = uploadImage(uploadInfo.url, imagePath)

                    if (uploadResult is ResponseState.Error) {
                        return@async uploadResult
                    }

                    // Returns the storage path from the link response, not the presigned URL,
                    // because the generate request takes paths.
                    ResponseState.Success(uploadInfo.path)
                }
            }.awaitAll()
        }

        // Collect uploaded paths or return the first error
        for (result in uploadResults) {
            // The awaited results keep input order, so the error returned is the first failing
            // image by position. A Success with null data is skipped, which leaves imageUrls
            // shorter than imagePaths.
            when (result) {
                is ResponseState.Success -> {
                    result.data?.let { imageUrls.add(it) }
                }
                is ResponseState.Error -> {
                    return result
                }
            }
        }

        // 3. Generate image
        val generateResponse = qwenService.generateImage(
            QwenEditingRequest(
                files = imageUrls,
                mode = mode,
                positivePrompt = prompt
            )
        )

        if (generateResponse.raw().isSuccessful &&
            generateResponse.body()?.isSuccess == true
        ) {
            val resultUrl = generateResponse.body()?.data?.url
            return if (resultUrl != null) {
                // The result is saved under the "qwen_editing" tag, the same tag used when the
                // inputs are preprocessed.
                FileHelper.downloadAndSaveFile(resultUrl, "qwen_editing")
            } else {
                ResponseState.Error(Throwable("Result URL is null"), 9999)
            }
        }
        // The body's message is preferred; the HTTP status message is used only when the body or
        // its message is null.
        return ResponseState.Error(
            Throwable(
                "Generate image failed: ${generateResponse.body()?.message ?: generateResponse.raw().message}"
            ),
            9999
        )
    }

    /**
     * Returns Unit on success, so the caller only learns whether the upload worked.
     */
    private suspend fun uploadImage(
        presignedUrl: String,
        imagePath: String
    ): ResponseState<Unit, Throwable> {
        return try {
            val preProcess = FileHelper.preProcessingPath(
                imagePath,
                "qwen_editing"
            )

            val uploadFile = File(preProcess)

            // The check runs on the preprocessed path, while the error message names the original
            // imagePath.
            if (!uploadFile.exists()) {
                return ResponseState.Error(
                    Throwable("File not found: $imagePath"),
                    1003
                )
            }

            // "photo.PNG" is lowercased to "png" and sent as image/png. Any other extension, such
            // as "webp", is sent as image/jpeg.
            val mediaType = when (uploadFile.extension.lowercase()) {
                "png" -> "image/png"
                else -> "image/jpeg"
            }

            val requestBody = uploadFile.asRequestBody(mediaType.toMediaTypeOrNull())
            val uploadResponse = qwenService.pushImageToServer(presignedUrl, requestBody)

            if (uploadResponse.raw().isSuccessful) {
                ResponseState.Success(Unit)
            } else {
                ResponseState.Error(
                    Throwable("Upload failed: ${uploadResponse.raw().message}"),
                    1003
                )
            }
        } catch (e: Throwable) {
            // Every exception here, socket timeouts included, becomes code 1003 and never reaches
            // the caller's 1002 branch.
            ResponseState.Error(e, 1003)
        }
    }
}
