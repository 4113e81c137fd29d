/*
 * Gson-mapped pair of a URL string and a path string.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("url")
    val url: String,
    @SerializedName("path")
    val path: String,
)
