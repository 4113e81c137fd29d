/*
 * Gson shapes of the clothes-changing answer: a nullable data object with the result path and url.
 */
package com.elrino.aigenerate.network.model.clothe

import com.google.gson.annotations.SerializedName

class ClothesChangingResponse(
    @SerializedName("data")
    val data: ClothesChangingResponseData?,
)

data class ClothesChangingResponseData(
    @SerializedName("path")
    val path: String? = "",
    @SerializedName("url")
    val url: String = "",
)
