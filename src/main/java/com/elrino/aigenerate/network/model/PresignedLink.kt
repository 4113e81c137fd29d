/*
 * Gson-mapped response envelope with status code, message, timestamp and optional Link.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves data null when the response omits it.
 */
data class PresignedLink(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Link?,
    @SerializedName("timestamp")
    val timestamp: Long,
)
