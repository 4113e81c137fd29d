/*
 * Gson envelope wrapping an optional payload of type T with status, message, timestamp,
 * correlation and error-code fields.
 */
package com.elrino.aigenerate.network.model.qwen

import com.google.gson.annotations.SerializedName

data class QwenApiResponse<T>(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("correlationId")
    val correlationId: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null
) {
    /**
     * True only for exactly 200, so 201 or 204 count as failures.
     */
    val isSuccess: Boolean
        get() = statusCode == 200
}
