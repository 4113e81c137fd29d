/*
 * Declares one Retrofit call that fetches the server timestamp.
 */
package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.TimeStampResponse
import retrofit2.Response
import retrofit2.http.GET

interface TimeStampServiceAI {
    /**
     * The leading slash resolves the path from the base URL's host root, dropping any base path.
     */
    @GET("/timestamp")
    suspend fun getTimestamp(): Response<TimeStampResponse>
}
