/*
 * Retrofit interface that posts a token for verification.
 */
package com.elrino.integrity.rest

import com.elrino.integrity.model.DataModel
import com.elrino.integrity.model.Result
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The server that verifies Play Integrity tokens. */
interface ServerCheckerAPI {
    /**
     * This path is relative and resolves against the Retrofit base URL. The returned Call does
     * nothing until the caller executes or enqueues it.
     */
    @POST("api/v1/integrity/verify")
    fun sendTokenToServerCheck(@Body dataModel: DataModel): Call<Result>
}
