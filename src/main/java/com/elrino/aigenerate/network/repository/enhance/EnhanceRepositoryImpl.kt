/*
 * Implements enhancement by moving to the IO dispatcher and passing the work to the shared image
 * helper. The helper gets four things: the original path, a call that fetches a link, a step that
 * sends an enhance request built from the link value it is given, and the tag "enhance". The
 * helper's result is returned unchanged to the suspended caller.
 */
package com.elrino.aigenerate.network.repository.enhance

import com.elrino.aigenerate.network.model.enhance.EnhanceRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.EnhanceServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class EnhanceRepositoryImpl(
    private val enhanceServiceAI: EnhanceServiceAI,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) :
    EnhanceRepository {
    override suspend fun genEnhanceImageAi(pathImageOrigin: String): ResponseState<File, Throwable> =
        withContext(Dispatchers.IO) {
            // The second lambda receives whatever value the helper passes as pathImageLinkReturn
            // and wraps it in an EnhanceRequest.
            handlerApiWithImageRepo.callApiWithImage(
                pathImageOrigin,
                { enhanceServiceAI.getLink() },
                { pathImageLinkReturn ->
                    val responseEnhance =
                        enhanceServiceAI.genEnhanceImage(EnhanceRequest(pathImageLinkReturn))
                    // raw() exposes the underlying HTTP response for status, reason phrase and
                    // code, while body() holds the parsed payload.
                    val response = responseEnhance.raw()
                    val body = responseEnhance.body()
                    if (response.isSuccessful) {
                        // A 2xx status gives Success with the URL, which is null when the body or
                        // its data is absent.
                        ResponseState.Success(body?.data?.url)
                    } else ResponseState.Error(Throwable(response.message), response.code)
                },
                "enhance"
            )
        }
}
