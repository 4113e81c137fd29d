/*
 * Runs one image operation end to end for a caller that supplies two lambdas: one fetches a
 * presigned link, the other calls the feature with server paths. callApiWithImage turns a single
 * path into a list for callApiWithImages. callApiWithImages does a link-then-upload step for each
 * photo, stops at the first error, then passes every server path on and downloads the result
 * through FileHelper. Failures come back as ResponseState.Error values, not exceptions; coroutine
 * cancellation is the one exception that still propagates.
 */
package com.elrino.aigenerate.network.repository.common

import com.elrino.aigenerate.network.model.Link
import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.error.ErrorPresignedLink
import com.elrino.aigenerate.network.model.error.ErrorPushImage
import com.elrino.aigenerate.network.request.PushImageService
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import com.elrino.aigenerate.utils.FileHelper
import java.io.File
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * The steps every image operation shares: get a presigned link, upload the photo to its url, call
 * the operation with the link's server path, download the result url into cacheDir/typeName.
 * Codes: 1004 link failed, 1003 upload failed or no file, 1002 timeout, 9999 anything else.
 */
class HandlerApiWithImageRepo(
    private val pushImageService: PushImageService,
) {
    /**
     * Single-image form: the one path is wrapped in a list, and the callback receives only the
     * first server path.
     */
    suspend fun callApiWithImage(
        pathImageOrigin: String,
        getLink: suspend () -> Response<PresignedLink>,
        getImageApi: suspend (path: String) -> ResponseState<String?, Throwable>,
        typeName: String,
    ): ResponseState<File, Throwable> =
        callApiWithImages(listOf(pathImageOrigin), getLink, { paths -> getImageApi(paths.first()) }, typeName)

    suspend fun callApiWithImages(
        pathImageOrigin: List<String>,
        getLink: suspend () -> Response<PresignedLink>,
        getImageApi: suspend (paths: List<String>) -> ResponseState<String?, Throwable>,
        typeName: String,
    ): ResponseState<File, Throwable> {
        return try {
            val serverPaths = mutableListOf<String>()
            for (path in pathImageOrigin) {
                // Each photo gets its own fresh presigned link. With two photos, getLink runs
                // twice and the server paths keep the input order.
                val link = when (val linkState = getLinkData(getLink)) {
                    is ResponseState.Error -> return linkState
                    is ResponseState.Success -> linkState.data
                }
                val push = pushImageToServer(link.url, path, typeName)
                // A failed upload ends the whole call with its 1003 error, and any paths gathered
                // so far are dropped.
                if (push is ResponseState.Error) return push
                serverPaths.add(link.path)
            }
            // With an empty input list the loop is skipped, so getImageApi is called with an empty
            // list.
            when (val result = getImageApi(serverPaths)) {
                is ResponseState.Error -> result
                is ResponseState.Success -> {
                    val url = result.data
                    // A success whose url is null or empty is not treated as a result; it becomes
                    // error 9999.
                    if (url.isNullOrEmpty()) {
                        ResponseState.Error(Throwable("Result url is empty"), 9999)
                    } else {
                        FileHelper.downloadAndSaveFile(url, typeName)
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // A socket timeout thrown by the link, upload or feature call becomes code 1002.
            ResponseState.Error(e, 1002)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the catch-all, so a cancelled coroutine stops
            // instead of being reported as error 9999.
            throw e
        } catch (e: Throwable) {
            AiServiceLogger.e(typeName, e.stackTraceToString())
            ResponseState.Error(e, 9999)
        }
    }

    private suspend fun getLinkData(getLink: suspend () -> Response<PresignedLink>): ResponseState<Link, Throwable> {
        val response = getLink()
        if (!response.isSuccessful) {
            // The HTTP status message is used when present; only when it is empty is a message
            // built from the status code and error body.
            val message = response.message().ifEmpty {
                "get link error ${response.code()} \n ${response.errorBody()?.string()}"
            }
            return ResponseState.Error(ErrorPresignedLink(message = message, code = response.code()), 1004)
        }
        // A 2xx answer with no body or no data still counts as a link failure, with code 1004.
        val link = response.body()?.data
            ?: return ResponseState.Error(ErrorPresignedLink(message = "Pre-Signed link data is null"), 1004)
        return ResponseState.Success(link)
    }

    /**
     * Uploads the image at [filePath] (made a PNG/JPEG file first) to the presigned [url].
     */
    suspend fun pushImageToServer(url: String, filePath: String, typeName: String): ResponseState<String, Throwable> {
        // The upload uses the preprocessed file, so a content uri or a non-PNG/JPEG image is
        // re-encoded to JPEG first. The existence check then applies to that resulting path.
        val file = File(FileHelper.preProcessingPath(filePath, typeName))
        if (!file.exists()) {
            return ResponseState.Error(ErrorPushImage(message = "File not found: $filePath"), 1003)
        }
        // The content type follows the extension: .png sends image/png, and everything else,
        // including .jpg and .jpeg, sends image/jpeg.
        val mediaType = if (file.extension.equals("png", ignoreCase = true)) "image/png" else "image/jpeg"
        val response = pushImageService.pushImageToServer(url, file.asRequestBody(mediaType.toMediaTypeOrNull()))
        if (!response.isSuccessful) {
            val message = response.message().ifEmpty {
                "push image error ${response.code()} \n ${response.errorBody()?.string()}"
            }
            return ResponseState.Error(ErrorPushImage(message = message, code = response.code()), 1003)
        }
        // Success returns the presigned url, not a server path; callApiWithImages ignores this
        // value and uses link.path.
        return ResponseState.Success(url)
    }
}
