/*
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves absent keys
 * as empty strings.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class StyleConfigResponse(
    @SerializedName("negativePrompt") val negativePrompt: String = "",
    @SerializedName("positivePrompt") val positivePrompt: String = "",
    @SerializedName("style") val style: String = "",
)
