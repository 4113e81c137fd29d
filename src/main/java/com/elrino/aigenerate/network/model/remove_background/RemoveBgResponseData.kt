/*
 * Background-removal result fields; path alone is nullable, while both declare empty-string
 * defaults.
 */
package com.elrino.aigenerate.network.model.remove_background

import com.google.gson.annotations.SerializedName

data class RemoveBgResponseData(
    @SerializedName("path")
    val path: String? = "",
    @SerializedName("url")
    val url: String = ""
)
