/*
 * Posts a caller-built RequestBody to the v1 inpainting endpoint and returns the raw ResponseBody
 * inside an unstarted Call, so parsing is left to the caller.
 */
package com.elrino.aigenerate.network.request

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface InPaintingServiceAI {
    @POST("/api/v1/image-inpainting")
    fun genInPaintingImage(
        @Body
        requestBody: RequestBody,
    ): Call<ResponseBody>
}
