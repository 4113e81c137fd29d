/*
 * Retrofit contract for image restoration. It pairs the image-restore presigned-link GET with a
 * POST of a RestoreRequest that returns a RestoreResponse, and it inherits the PUT upload from
 * PushImageService.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.restore.RestoreRequest
import com.elrino.aigenerate.network.model.restore.RestoreResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RestoreServiceAI : PushImageService {
    @GET("/api/v5/image-restore/presigned-link")
    suspend fun getLink(): Response<PresignedLink>

    @POST("/api/v5/image-restore")
    suspend fun genRestoreImage(
        @Body
        requestBody: RestoreRequest,
    ): Response<RestoreResponse>
}
