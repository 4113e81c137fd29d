/*
 * Declares suspend lookups for the style catalogs, each returning a ResponseState of a typed list
 * or a Throwable. Every call defaults appName to AiServiceConfig.projectName, and all but
 * getAiStyles default a sheet name that selects the catalog.
 */
package com.elrino.aigenerate.network.repository.aistyle

import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.model.aistyle.AiArtCategoryResponse
import com.elrino.aigenerate.network.model.aistyle.AnimalFusionDataResponse
import com.elrino.aigenerate.network.model.aistyle.CategoryResponse
import com.elrino.aigenerate.network.model.aistyle.ClothesResponse
import com.elrino.aigenerate.network.response.ResponseState

interface AiStyleRepository {
    /**
     * These defaults also bind implementations, since Kotlin overrides cannot declare their own
     * defaults. Callers that omit arguments get styleType "imageToImage", isApp true and an empty
     * segmentValue.
     */
    suspend fun getAiStyles(
        appName: String = AiServiceConfig.projectName,
        styleType: String = "imageToImage",
        isApp: Boolean = true,
        segmentValue: String = "",
    ): ResponseState<List<CategoryResponse>, Throwable>

    suspend fun getArtStyles(
        appName: String = AiServiceConfig.projectName,
        sheet: String = "artStyles",
    ): ResponseState<List<AiArtCategoryResponse>, Throwable>

    /**
     * Shares its element type with getArtStyles, so only the default sheet, "artPremiumStyles"
     * against "artStyles", tells the two catalogs apart.
     */
    suspend fun getArtPremiumStyles(
        appName: String = AiServiceConfig.projectName,
        sheet: String = "artPremiumStyles",
    ): ResponseState<List<AiArtCategoryResponse>, Throwable>

    suspend fun getAnimalFusionStyles(
        appName: String = AiServiceConfig.projectName,
        sheet: String = "fusionStyles",
    ): ResponseState<List<AnimalFusionDataResponse>, Throwable>

    suspend fun getStyleClothes(
        appName: String = AiServiceConfig.projectName,
        sheet: String = "clothesChangingStyles",
    ): ResponseState<List<ClothesResponse>, Throwable>
}
