/*
 * Result payload, where path is nullable and both path and url default to empty strings.
 */
package com.elrino.aigenerate.network.model.expand

import com.google.gson.annotations.SerializedName

data class ExpandResponseData(
    @SerializedName("path") val path: String? = "",
    @SerializedName("url") val url: String = ""
)
