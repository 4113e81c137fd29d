/*
 * Gson-serialized options for a text-to-image request, where only the positive prompt must be
 * supplied.
 */
package com.elrino.aigenerate.network.model.texttoimage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Defaults give a 512 by 512 image with seed 1. Passing a null seed or style makes default Gson
 * omit that field from the JSON.
 */
@Keep
data class TextToImageOptions(
    @SerializedName("positivePrompt")
    val positivePrompt: String,
    @SerializedName("styleId")
    val styleId: String? = null,
    @SerializedName("negativePrompt")
    val negativePrompt: String? = null,
    @SerializedName("width")
    val width: Int = 512,
    @SerializedName("height")
    val height: Int = 512,
    @SerializedName("seed")
    val seed: Int? = 1
)
