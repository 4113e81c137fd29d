package com.elrino.aigenerate.network.request

import com.elrino.aigenerate.network.model.TimeStampResponse
import kj.Response
import nj.GET

internal interface TimeStampServiceAI {
    /**
     * With a leading slash, this path resolves from the host root and drops any path in the base
     * URL.
     */
    @GET("/timestamp")
    suspend fun getTimestamp(): Response<TimeStampResponse>
}
