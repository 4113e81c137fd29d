/*
 * Generic wrapper that reads the JSON "data" field into data.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("data") val data: T,
)
