/*
 * Implements premium AI art generation by running the whole call on the IO dispatcher and handing
 * it to the shared image handler. The handler gets the original image path, a link-fetching call,
 * a label, and a generation lambda. That lambda builds an AiArtPremiumRequest from the params plus
 * the string it receives, then turns the service response into a URL result.
 */
package com.elrino.aigenerate.network.repository.aiartpremium

import com.elrino.aigenerate.network.model.AiArtParams
import com.elrino.aigenerate.network.model.aistyle.AiArtPremiumRequest
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.request.ArtPremiumServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiArtPremiumRepositoryImpl(
    private val artService: ArtPremiumServiceAI,
    private val handlerApi: HandlerApiWithImageRepo,
) : AiArtPremiumRepository {

    override suspend fun genArtAiPremium(
        params: AiArtParams,
    ): ResponseState<File, Throwable> = withContext(Dispatchers.IO) {
        handlerApi.callApiWithImage(
            params.pathImageOrigin,
            { artService.getLink() },
            {
                // The string passed into this lambda becomes the request's file field, and every
                // other request value is copied from params.
                val aiArtResponse = artService.genArtAiPremium(
                    createMultipartBodyAiArt(params, it)
                )
                // A successful response yields Success of body()?.data?.url, so a missing body or
                // data gives Success holding null rather than an error. Any other response throws
                // an Exception carrying the HTTP message instead of returning a state.
                if (aiArtResponse.isSuccessful) {
                    ResponseState.Success(
                        aiArtResponse.body()?.data?.url
                    )
                } else throw Exception(aiArtResponse.message())
            }, "ai_art"
        )
    }

    /**
     * Copies params into the request field by field, except that file comes from urlImage and seed
     * is turned into text with toString, so a seed of 42 is sent as "42".
     */
    private fun createMultipartBodyAiArt(params: AiArtParams, urlImage: String): AiArtPremiumRequest {
        return AiArtPremiumRequest(
            file = urlImage,
            style = params.style,
            styleId = params.styleId,
            positivePrompt = params.positivePrompt,
            negativePrompt = params.negativePrompt,
            imageSize = params.imageSize,
            fixHeight = params.fixHeight,
            fixWidth = params.fixWidth,
            fixWidthAndHeight = params.fixWidthAndHeight,
            useControlnet = params.useControlnet,
            applyPulid = params.applyPulid,
            seed = params.seed.toString(),
            fastMode = params.fastMode
        )
    }
}
