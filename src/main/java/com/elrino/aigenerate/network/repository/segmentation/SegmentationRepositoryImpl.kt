/*
 * Segments an image in three network calls on the IO dispatcher: fetch an upload link, upload the
 * file through HandlerApiWithImageRepo, then request segmentation of the uploaded path. Each
 * failing step returns a ResponseState.Error with its own numeric code, and thrown exceptions come
 * back as errors instead of propagating.
 */
package com.elrino.aigenerate.network.repository.segmentation

import com.elrino.aigenerate.network.model.error.ErrorPresignedLink
import com.elrino.aigenerate.network.model.segment.ResponseSegment
import com.elrino.aigenerate.network.model.segment.SegmentRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.SegmentationServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import java.io.File
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SegmentationRepositoryImpl(
    private val segmentationService: SegmentationServiceAI,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo,
) : SegmentationRepository {

    override suspend fun getSegmentObject(inputFile: File): ResponseState<ResponseSegment, Throwable> =
        withContext(Dispatchers.IO) {
            try {
                val linkResponse = segmentationService.getLink()
                if (!linkResponse.isSuccessful) {
                    AiServiceLogger.e("", "link: ${linkResponse.message()}")
                    // A failed link request returns code 1004, and an empty HTTP message is
                    // replaced by the status code plus the error body.
                    return@withContext ResponseState.Error(
                        ErrorPresignedLink(
                            message = linkResponse.message().ifEmpty {
                                "get link error ${linkResponse.code()}\n ${linkResponse.errorBody()?.string()}"
                            }
                        ), 1004
                    )
                }
                var linkResult = ""
                var path = ""
                // url is the upload target and path is what the segmentation request names; each
                // stays empty when the body, its data or the field is null.
                linkResponse.body()?.let { pl ->
                    pl.data?.let {
                        linkResult = it.url ?: ""
                        path = it.path ?: ""
                    }
                }

                val responsePushImage =
                    handlerApiWithImageRepo.pushImageToServer(linkResult, inputFile.absolutePath, "remove_object")
                // Segmentation is requested only after the upload returns Success.
                if (responsePushImage is ResponseState.Success) {
                    val responseSegment = segmentationService.getSegmentationObject(
                        SegmentRequest(
                            file = path
                        )
                    )
                    // This if-else is the value of the try block, so a non-null body becomes the
                    // Success result; otherwise the HTTP message and status code form the error.
                    if (responseSegment.isSuccessful && responseSegment.body() != null) {
                        ResponseState.Success(responseSegment.body()!!)
                    } else {
                        AiServiceLogger.e("", "responsePushImage: $responsePushImage")
                        return@withContext ResponseState.Error(
                            Throwable(responseSegment.message()),
                            responseSegment.code()
                        )
                    }
                } else {
                    AiServiceLogger.e("", "responsePushImage: $responsePushImage")
                    // Any non-Success upload returns code 1003, reusing the error of a
                    // ResponseState.Error and otherwise a generic Throwable.
                    val pushError = (responsePushImage as? ResponseState.Error<*>)?.error as Throwable?
                    return@withContext ResponseState.Error(
                        pushError ?: Throwable("Unknown error"),
                        1003
                    )
                }
            } catch (e: SocketTimeoutException) {
                // This catch must come before the Throwable catch, which would otherwise take
                // timeouts; a timeout returns code 1002 without logging.
                ResponseState.Error(e, 1002)
            } catch (e: Throwable) {
                AiServiceLogger.e("", e.stackTraceToString())
                // Every other exception is logged with its stack trace and returned with code
                // 9999.
                ResponseState.Error(e, 9999)
            }
        }
}
