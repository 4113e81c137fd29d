/*
 * Retrofit contract for the image-to-video feature: a presigned-link request, a POST that starts
 * generation, and a lookup of a video by its id, plus the PUT upload inherited from
 * PushImageService.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.PresignedLink
import com.elrino.aigenerate.network.model.fusion.AnimalFusionRequest
import com.elrino.aigenerate.network.model.fusion.AnimalFusionResponse
import com.elrino.aigenerate.network.model.fusion.VideoInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AnimalFusionServiceAI : PushImageService {
    @GET("/api/v5/image-2-video/presigned-link")
    suspend fun getPreSignedLink(): Response<PresignedLink>

    @POST("/api/v5/image-2-video")
    suspend fun generateVideo(
        @Body
        requestBody: AnimalFusionRequest,
    ): Response<AnimalFusionResponse>

    /**
     * The videoId argument fills the {videoId} segment, so getVideoInfo("abc") requests
     * /api/v5/image-2-video/video/abc.
     */
    @GET("/api/v5/image-2-video/video/{videoId}")
    suspend fun getVideoInfo(
        @Path("videoId")
        videoId: String,
    ): Response<VideoInfoResponse>
}
