/*
 * Retrofit contract for image enhancement. It pairs the feature's presigned-link GET with a POST
 * of an EnhanceRequest that returns an EnhanceResponse, and it inherits the PUT upload from
 * PushImageService.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.enhance.EnhanceRequest
import com.elrino.aigenerate.network.model.enhance.EnhanceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EnhanceServiceAI : PushImageService {
    @GET("/api/v5/image-enhance/presigned-link")
    suspend fun getLink(): Response<PresignedLink>

    @POST("/api/v5/image-enhance")
    suspend fun genEnhanceImage(
        @Body
        requestBody: EnhanceRequest,
    ): Response<EnhanceResponse>
}
