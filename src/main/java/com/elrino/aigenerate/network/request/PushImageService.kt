/*
 * Uploads a file body by PUT to an address supplied on each call. With @Url, an absolute URL
 * replaces the base URL entirely, so the upload can go to another host.
 */
package com.elrino.aigenerate.network.request

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface PushImageService {
    @PUT
    suspend fun pushImageToServer(
        @Url
        url: String,
        @Body
        file: RequestBody,
    ): Response<ResponseBody>
}
