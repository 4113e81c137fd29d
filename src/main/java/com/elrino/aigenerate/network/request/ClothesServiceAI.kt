/*
 * Retrofit contract for clothes changing: a presigned-link GET, a POST of a ClothesRequest, and
 * the inherited PUT upload. Because it also extends TimeStampServiceAI, an instance can be passed
 * to TimeStampRepositoryImpl.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.clothe.ClothesChangingResponse
import com.elrino.aigenerate.network.model.clothe.ClothesRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ClothesServiceAI : TimeStampServiceAI, PushImageService {
    @GET("/api/v5/clothes-changing/presigned-link")
    suspend fun getLink(): Response<PresignedLink>

    @POST("/api/v5/clothes-changing")
    suspend fun genClothesImage(
        @Body
        requestBody: ClothesRequest,
    ): Response<ClothesChangingResponse>
}
