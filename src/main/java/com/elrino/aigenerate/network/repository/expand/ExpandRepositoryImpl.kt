/*
 * Implements expansion with the same flow as enhancement. On the IO dispatcher it gives the shared
 * image helper the path from the parameters, a link-fetching call, a request step and the tag
 * "expand". The request step sends a copy of the caller's parameters in which only the file field
 * is replaced by the helper-supplied link value. The caller's own params object is left unchanged.
 */
package com.elrino.aigenerate.network.repository.expand

import com.elrino.aigenerate.network.model.expand.ExpandAiParams
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.ExpandServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class ExpandRepositoryImpl(
    private val expandService: ExpandServiceAI,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : ExpandRepository {
    override suspend fun genExpandAi(params: ExpandAiParams): ResponseState<File, Throwable> {
        // Running the whole sequence under Dispatchers.IO keeps the helper's work and the service
        // calls off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            // params.file goes in as the original path, while the request below sends the link
            // value in its place.
            handlerApiWithImageRepo.callApiWithImage(
                params.file,
                {
                    expandService.getLink()
                },
                { imagePathLinkReturn ->
                    val expandResponse =
                        expandService.genExpandImage(params.copy(file = imagePathLinkReturn))
                    // raw() supplies status, message and code, and body() supplies the parsed
                    // data.
                    val response = expandResponse.raw()
                    val body = expandResponse.body()
                    if (response.isSuccessful) {
                        ResponseState.Success(body?.data?.url)
                    } else {
                        // A non-2xx status becomes an Error carrying the HTTP reason phrase and
                        // status code, so a 404 response yields code 404.
                        ResponseState.Error(
                            Throwable(response.message),
                            code = response.code
                        )
                    }
                },
                "expand"
            )
        }
    }
}
