/*
 * Removes an image's background through a remote service. The image path goes to the shared image
 * helper along with two steps: one gets a link from the service, and the other sends that link in
 * a request. The HTTP result is then turned into either a success holding the result URL or an
 * error holding the status.
 */
package com.elrino.aigenerate.network.repository.remove_background

import com.elrino.aigenerate.network.model.remove_background.RemoveBgRequest
import com.elrino.aigenerate.network.model.remove_background.RemoveBgResponse
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.RemoveBgServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveBgRepositoryImpl(
    private val restoreService: RemoveBgServiceAI,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo,
) : RemoveBgRepository {
    override suspend fun genRemoveBgAi(pathImageOrigin: String): ResponseState<File, Throwable> {
        // Runs the helper and both service calls on Dispatchers.IO, off the caller's thread.
        return withContext(Dispatchers.IO) {
            handlerApiWithImageRepo.callApiWithImage(
                pathImageOrigin,
                { restoreService.getLink() },
                { linkImage ->
                    val request = RemoveBgRequest(file = linkImage)
                    val response = restoreService.genRemoveBgImage(request)
                    
                    val rawResponse = response.raw()
                    
                    when {
                        // Success depends only on a 2xx status, so a 2xx reply with no body, data
                        // or url still gives Success with null data.
                        rawResponse.isSuccessful -> {
                            val body: RemoveBgResponse? = response.body()
                            // Response structure: { "data": { "url": "..." } }
                            val resultImage = body?.data?.url
                            
                            ResponseState.Success(
                                data = resultImage
                            )
                        }

                        else -> {
                            // Any non-2xx status becomes an Error with the HTTP reason phrase and
                            // status code; for example, a 500 reply gives code 500.
                            ResponseState.Error(
                                error = Throwable(rawResponse.message),
                                code = rawResponse.code
                            )
                        }
                    }
                },
                "remove_background"
            )
        }
    }
}
