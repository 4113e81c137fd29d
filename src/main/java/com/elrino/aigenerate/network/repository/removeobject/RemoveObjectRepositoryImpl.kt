/*
 * Removes an object by handing both files' absolute paths and a getLink lambda to the shared image
 * handler. The handler gives the getImageApi lambda a list of links, and the lambda posts the
 * image and mask URLs to the removal endpoint. The lambda returns a success with the result URL or
 * an error, and all of it runs on Dispatchers.IO.
 */
package com.elrino.aigenerate.network.repository.removeobject

import android.util.Size
import com.elrino.aigenerate.network.model.remove_object.RemoveObjectRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.RemoveObjectServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.AiServiceLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveObjectRepositoryImpl(
    private val removeObjectService: RemoveObjectServiceAI,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : RemoveObjectRepository {
    override suspend fun removeObject(
        inputFile: File,
        maskFile: File,
        imageOutputSize: Size?
    ): ResponseState<File, Throwable> {
        return withContext(Dispatchers.IO) {
            // The path order matters: the lambda reads links[0] as the image URL and links[1] as
            // the mask URL.
            handlerApiWithImageRepo.callApiWithImages(
                pathImageOrigin = listOf(inputFile.absolutePath, maskFile.absolutePath),
                getLink = {
                    removeObjectService.getLink()
                }, getImageApi = { links ->
                    AiServiceLogger.i("", "links: $links")
                    if (links.size == 2) {
                        val imageUrl = links[0]
                        val maskUrl = links[1]
                        val result = removeObjectService.removeObjectImage(
                            RemoveObjectRequest(imageUrl, maskUrl)
                        )
                        // Success depends only on the raw HTTP status, so a 2xx response with an
                        // empty body still takes this branch.
                        if (result.raw().isSuccessful) {
                            // The URL is nullable: it is null if body, data or url is missing.
                            ResponseState.Success(result.body()?.data?.url)
                        } else {
                            // The message is the server's error body text, and the code is the
                            // HTTP status.
                            ResponseState.Error(
                                Throwable(result.errorBody()?.string()),
                                result.raw().code
                            )
                        }
                    } else {
                        // Any link count other than two, including an empty list, ends here with
                        // the fixed code 9999 rather than an HTTP status.
                        ResponseState.Error(Throwable("Invalid response"), 9999)
                    }
                }, typeName = "remove_object"
            )
        }
    }
}
