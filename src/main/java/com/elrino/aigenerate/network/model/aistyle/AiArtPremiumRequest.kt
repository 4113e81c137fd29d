/*
 * Holds request parameters that Gson maps to and from JSON under the key named in each
 * SerializedName annotation; only file has no default and must always be given.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, any parameter left at its null default is omitted from the
 * serialized JSON rather than written as null, so a caller sets only the options it needs.
 */
data class AiArtPremiumRequest(
    @field:SerializedName("file")
    val file: String,
    @field:SerializedName("style")
    val style: String? = null,
    @field:SerializedName("styleId")
    val styleId: String? = null,
    @field:SerializedName("positivePrompt")
    val positivePrompt: String? = null,
    @field:SerializedName("negativePrompt")
    val negativePrompt: String? = null,
    @field:SerializedName("imageSize")
    val imageSize: Int? = null,
    @field:SerializedName("fixHeight")
    val fixHeight: Int? = null,
    @field:SerializedName("fixWidth")
    val fixWidth: Int? = null,
    @field:SerializedName("fixWidthAndHeight")
    val fixWidthAndHeight: Boolean? = null,
    @field:SerializedName("useControlnet")
    val useControlnet: Boolean? = null,
    @field:SerializedName("applyPulid")
    val applyPulid: Boolean? = null,
    @field:SerializedName("seed")
    val seed: String? = null,
    @field:SerializedName("fastMode")
    val fastMode: Boolean? = null
)
