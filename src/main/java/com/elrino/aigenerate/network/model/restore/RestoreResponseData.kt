/*
 * Restore result fields path and url, as Gson maps them from JSON.
 */
package com.elrino.aigenerate.network.model.restore

import com.google.gson.annotations.SerializedName

data class RestoreResponseData(

    @SerializedName("path")
    val path: String? = "",

    @SerializedName("url")
    val url: String = ""
)
