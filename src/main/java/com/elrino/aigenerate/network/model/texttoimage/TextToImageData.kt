/*
 * Gson-mapped image result carrying a url and a path, either null when absent.
 */
package com.elrino.aigenerate.network.model.texttoimage

import com.google.gson.annotations.SerializedName

data class TextToImageData(
    @SerializedName("url")
    val url: String?,
    @SerializedName("path")
    val path: String?
)
