package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.model.texttoimage.TextToImageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.ResponseBody

/**
 * Retrofit service interface for Text-to-Image API.
 */
interface TextToImageService {
    /**
     * Generate image from text prompt.
     *
     * @param options Request options
     * @return TextToImageResponse of the generation request
     */
    @POST("/api/v5/premium/text-2-image")
    suspend fun generateImageFromText(
        @Body options: TextToImageOptions
    ): TextToImageResponse

    /**
     * Download image from URL.
     *
     * @param imageUrl URL of the image to download
     * @return ResponseBody containing the image data
     */
    @GET
    suspend fun downloadImage(
        @Url imageUrl: String
    ): ResponseBody
}
