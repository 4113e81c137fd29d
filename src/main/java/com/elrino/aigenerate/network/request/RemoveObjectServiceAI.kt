/*
 * Retrofit contract for object removal: a presigned-link GET, a POST of a RemoveObjectRequest that
 * returns a RemoveObjectResponse, and the inherited PUT upload. Its generation call is named
 * removeObjectImage rather than following the gen prefix.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.remove_object.RemoveObjectRequest
import com.elrino.aigenerate.network.model.remove_object.RemoveObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RemoveObjectServiceAI : PushImageService {
    @GET("/api/v5/remove-object/presigned-link")
    suspend fun getLink(): Response<PresignedLink>

    @POST("/api/v5/remove-object")
    suspend fun removeObjectImage(
        @Body
        requestBody: RemoveObjectRequest,
    ): Response<RemoveObjectResponse>
}
