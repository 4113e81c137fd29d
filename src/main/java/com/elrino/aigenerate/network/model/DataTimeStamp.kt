/*
 * Holds the JSON fields timestamp, as a Long, and timestring; @Keep stops shrinkers from removing
 * it.
 */
package com.elrino.aigenerate.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataTimeStamp(
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("timestring") val timestring: String,
)
