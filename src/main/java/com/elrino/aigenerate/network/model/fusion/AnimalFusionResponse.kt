/*
 * Models a fusion reply as one sealed type with two cases, a success wrapping its payload and an
 * error carrying status details, so a when over it must handle both.
 */
package com.elrino.aigenerate.network.model.fusion

import com.google.gson.annotations.SerializedName

sealed class AnimalFusionResponse {
    data class Success(
        @SerializedName("statusCode") val statusCode: Int,
        @SerializedName("message") val message: String,
        @SerializedName("data") val data: AnimalFusionData,
        @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
    ) : AnimalFusionResponse()

    /**
     * Only statusCode is required here; timestamp is a String in this case, unlike the Long in
     * Success.
     */
    data class Error(
        @SerializedName("correlationId") val correlationId: String = "",
        @SerializedName("statusCode") val statusCode: Int,
        @SerializedName("timestamp") val timestamp: String = "",
        @SerializedName("path") val path: String = "",
        @SerializedName("message") val message: String = "",
    ) : AnimalFusionResponse()
}
