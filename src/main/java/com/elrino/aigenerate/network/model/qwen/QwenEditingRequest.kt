/*
 * Gson request body carrying a list of file strings, an edit mode and an optional positive prompt.
 */
package com.elrino.aigenerate.network.model.qwen

import com.google.gson.annotations.SerializedName

data class QwenEditingRequest(
    @SerializedName("files")
    val files: List<String>,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("positivePrompt")
    val positivePrompt: String? = null
)
