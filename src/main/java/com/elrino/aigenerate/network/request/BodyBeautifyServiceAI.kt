/*
 * Posts a prebuilt RequestBody to the v4 beauty endpoint and returns an unstarted Call, which the
 * caller must execute or enqueue.
 */
package com.elrino.aigenerate.network.request

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST



interface BodyBeautifyServiceAI {
    @POST("/api/v4/beauty")
    fun genBodyBeautifyImage(
        @Body
        requestBody: RequestBody,
    ): Call<ResponseBody>
}
