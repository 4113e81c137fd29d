/*
 * Retrofit contract for the v5 beauty feature, with one presigned-link GET and two POSTs. Both
 * POSTs hit the same path and return BeautyResponse. The only thing that separates the two calls
 * is the serialized request type, BeautyRequest or BodyRequest.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.beauty.BeautyRequest
import com.elrino.aigenerate.network.model.beauty.BeautyResponse
import com.elrino.aigenerate.network.model.beauty.BodyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FaceBeautyServiceAi : PushImageService {
    @GET("/api/v5/beauty/presigned-link")
    suspend fun getLink(): Response<PresignedLink>

    @POST("/api/v5/beauty")
    suspend fun genFaceBeautyImage(
        @Body
        requestBody: BeautyRequest,
    ): Response<BeautyResponse>

    @POST("/api/v5/beauty")
    suspend fun genBodyBeautifyImage(
        @Body
        requestBody: BodyRequest,
    ): Response<BeautyResponse>
}
