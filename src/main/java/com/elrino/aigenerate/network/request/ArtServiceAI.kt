/*
 * Retrofit contract for the image-ai art feature. It returns the same AiArtResponse type as the
 * premium contract but posts a plain AiArtRequest to its own path, with its own presigned-link
 * GET.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.aistyle.AiArtRequest
import com.elrino.aigenerate.network.model.aistyle.AiArtResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ArtServiceAI : PushImageService {
    @GET("/api/v5/image-ai/presigned-link")
    suspend fun getLink(): Response<PresignedLink>

    @POST("/api/v5/image-ai")
    suspend fun genArtAi(
        @Body
        requestBody: AiArtRequest,
    ): Response<AiArtResponse>
}
