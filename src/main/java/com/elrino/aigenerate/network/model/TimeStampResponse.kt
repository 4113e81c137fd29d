/*
 * Wraps an optional DataTimeStamp payload parsed by Gson.
 */
package com.elrino.aigenerate.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeStampResponse(
    @SerializedName("data")
    val data: DataTimeStamp? = null,
)
