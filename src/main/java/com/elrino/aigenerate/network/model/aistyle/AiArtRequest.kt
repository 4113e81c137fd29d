/*
 * Holds the fields of an AI art request, each mapped by Gson to the JSON key in its SerializedName
 * annotation, so renaming a property keeps the wire format.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

/**
 * Only file is required; the rest default to null, so callers set just the options they use.
 */
data class AiArtRequest(
    @SerializedName("file") val file: String,
    @SerializedName("style") val style: String? = null,
    @SerializedName("styleId") val styleId: String? = null,
    @SerializedName("positivePrompt") val positivePrompt: String? = null,
    @SerializedName("negativePrompt") val negativePrompt: String? = null,
    @SerializedName("imageSize") val imageSize: Int? = null,
    @SerializedName("fixHeight") val fixHeight: Int? = null,
    @SerializedName("fixWidth") val fixWidth: Int? = null,
    @SerializedName("fixWidthAndHeight") val fixWidthAndHeight: Boolean? = null,
    @SerializedName("useControlnet") val useControlnet: Boolean? = null,
    @SerializedName("applyPulid") val applyPulid: Boolean? = null,
    @SerializedName("seed") val seed: Int? = null,
    @SerializedName("fastMode") val fastMode: Boolean? = null,
)
