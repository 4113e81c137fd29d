/*
 * Retrofit contract for the premium art feature. It pairs a GET of its presigned link with a POST
 * that submits an AiArtPremiumRequest and returns an AiArtResponse, and it inherits the PUT
 * upload.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.aistyle.AiArtPremiumRequest
import com.elrino.aigenerate.network.model.aistyle.AiArtResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ArtPremiumServiceAI : PushImageService {
    @GET("/api/v5/art-premium/presigned-link")
    suspend fun getLink(): Response<PresignedLink>

    @POST("/api/v5/art-premium")
    suspend fun genArtAiPremium(
        @Body
        requestBody: AiArtPremiumRequest,
    ): Response<AiArtResponse>
}
