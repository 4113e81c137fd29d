/*
 * Editing result payload read by Gson, holding the output's URL and path.
 */
package com.elrino.aigenerate.network.model.qwen

import com.google.gson.annotations.SerializedName

data class QwenEditingResultData(
    @SerializedName("url")
    val url: String,
    @SerializedName("path")
    val path: String
)
