/*
 * Retrofit contract for qwen image editing on the v5.1 paths. Unlike the v5 contracts, both calls
 * wrap their payload in the generic QwenApiResponse: the presigned link as Link and the result as
 * QwenEditingResultData. The PUT upload is inherited.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.Link
import com.elrino.aigenerate.network.model.qwen.QwenApiResponse
import com.elrino.aigenerate.network.model.qwen.QwenEditingRequest
import com.elrino.aigenerate.network.model.qwen.QwenEditingResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QwenEditingServiceAI: PushImageService {
    @GET("/api/v5.1/qwen-editing/presigned-link")
    suspend fun getPresignedLink(): Response<QwenApiResponse<Link>>

    @POST("/api/v5.1/qwen-editing")
    suspend fun generateImage(@Body request: QwenEditingRequest): Response<QwenApiResponse<QwenEditingResultData>>

}
