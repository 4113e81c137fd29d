/*
 * Generates AI art from an original image by passing that path, a link-fetching lambda, a
 * generation lambda and the tag "ai_art" to HandlerApiWithImageRepo. The generation lambda
 * receives a path from the handler and builds an AiArtRequest from it plus the remaining params
 * fields.
 */
package com.elrino.aigenerate.network.repository.aiart

import com.elrino.aigenerate.network.model.AiArtParams
import com.elrino.aigenerate.network.model.aistyle.AiArtRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.ArtServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiArtRepositoryImpl(
    private val artService: ArtServiceAI,
    private val handlerApi: HandlerApiWithImageRepo
) : AiArtRepository {

    /**
     * The whole handler call runs on Dispatchers.IO, keeping its network work off the caller's
     * thread.
     */
    override suspend fun genArtAi(params: AiArtParams): ResponseState<File, Throwable> =
        withContext(Dispatchers.IO) {
            handlerApi.callApiWithImage(
                params.pathImageOrigin,
                {
                    artService.getLink()
                },
                { path ->
                    val response = artService.genArtAi(
                        AiArtRequest(
                            path,
                            params.style,
                            params.styleId,
                            params.positivePrompt,
                            params.negativePrompt,
                            params.imageSize,
                            params.fixHeight,
                            params.fixWidth,
                            params.fixWidthAndHeight,
                            params.useControlnet,
                            params.applyPulid,
                            params.seed,
                            params.fastMode
                        )
                    )
                    // Only the HTTP status is checked, so a 2xx reply with an empty body or data
                    // still gives Success with a null url.
                    if (response.raw().isSuccessful) {
                        val resultUrl = response.body()?.data?.url
                        ResponseState.Success(resultUrl)
                    } else {
                        // A non-2xx reply throws with the HTTP reason phrase, so the error leaves
                        // this lambda instead of returning a state.
                        throw Exception(response.raw().message)
                    }
                },
                "ai_art"
            )
        }
}
