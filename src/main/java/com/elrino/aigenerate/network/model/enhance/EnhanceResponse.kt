/*
 * Gson shape of the enhance answer: optional data with the result path and url.
 */
package com.elrino.aigenerate.network.model.enhance

import com.google.gson.annotations.SerializedName

class EnhanceResponse(
    @SerializedName("data")
    val data: EnhanceResponseData?,
)

data class EnhanceResponseData(
    @SerializedName("path")
    val path: String? = "",
    @SerializedName("url")
    val url: String = "",
)
