/*
 * Gson maps the response's top-level "data" object into a FittingResponseData.
 */
package com.elrino.aigenerate.network.model.fitting

import com.google.gson.annotations.SerializedName

data class FittingResponse(
    @SerializedName("data")
    val data: FittingResponseData
)
