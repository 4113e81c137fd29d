/*
 * Declares Retrofit endpoints that fetch style catalogs as suspend calls. Retrofit builds the
 * implementation from the annotations. Each method returns a Response wrapper, so callers must
 * check the status and a possibly null body themselves.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.ApiResponse
import com.elrino.aigenerate.network.model.aistyle.AiArtCategoryResponse
import com.elrino.aigenerate.network.model.aistyle.AnimalFusionDataResponse
import com.elrino.aigenerate.network.model.aistyle.CategoryListResponse
import com.elrino.aigenerate.network.model.aistyle.ClothesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StyleServiceAI {
    /**
     * Leaving out isApp still sends isApp=true, because Kotlin fills in the default before
     * Retrofit sees the call.
     */
    @GET("category")
    suspend fun getAiStyles(
        @Query("project") appName: String,
        @Query("styleType") styleType: String,
        @Query("isApp") isApp: Boolean = true,
        @Query("segmentValue") segmentValue: String
    ): Response<ApiResponse<CategoryListResponse>>

    /**
     * All four style-external methods share this URL and query shape. They differ only in the
     * sheet value the caller passes and the type the JSON array is parsed into.
     */
    @GET("style-external/styles")
    suspend fun getArtStyles(
        @Query("appName") appName: String,
        @Query("sheet") sheet: String
    ): Response<List<AiArtCategoryResponse>>

    @GET("style-external/styles")
    suspend fun getArtPremiumStyles(
        @Query("appName") appName: String,
        @Query("sheet") sheet: String
    ): Response<List<AiArtCategoryResponse>>

    @GET("style-external/styles")
    suspend fun getClothes(
        @Query("appName") appName: String,
        @Query("sheet") sheet: String
    ): Response<List<ClothesResponse>>

    @GET("style-external/styles")
    suspend fun getAnimalFusionStyles(
        @Query("appName") appName: String,
        @Query("sheet") sheet: String
    ): Response<List<AnimalFusionDataResponse>>
}
