/*
 * Reads one page of beauty styles. By default it asks for page 1 of 20 items, sorted by id
 * ascending, with every field populated.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.aistyle.BeautyStylesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BeautyStyleService {
    /**
     * This path has no leading slash, unlike the other contracts, so Retrofit resolves it under
     * the base URL's path rather than the host root.
     */
    @GET("api/aip-698s")
    suspend fun getBeautyStyles(
        @Query("pagination[page]") pageNumber: Int = 1,
        @Query("pagination[pageSize]") itemsPerPage: Int = 20,
        @Query("sort[0]") sortCriteria: String = "id:asc",
        @Query("populate") populateFields: String = "*",
    ): Response<BeautyStylesResponse>
}
