package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Only file is required. Every other field is nullable and defaults to null, so a caller sets just
 * the options it needs. seed is a String, not a number.
 */
data class AiArtPremiumRequest(
    @field:b("file")
    val file: String,
    @field:b("style")
    val style: String? = null,
    @field:b("styleId")
    val styleId: String? = null,
    @field:b("positivePrompt")
    val positivePrompt: String? = null,
    @field:b("negativePrompt")
    val negativePrompt: String? = null,
    @field:b("imageSize")
    val imageSize: Int? = null,
    @field:b("fixHeight")
    val fixHeight: Int? = null,
    @field:b("fixWidth")
    val fixWidth: Int? = null,
    @field:b("fixWidthAndHeight")
    val fixWidthAndHeight: Boolean? = null,
    @field:b("useControlnet")
    val useControlnet: Boolean? = null,
    @field:b("applyPulid")
    val applyPulid: Boolean? = null,
    @field:b("seed")
    val seed: String? = null,
    @field:b("fastMode")
    val fastMode: Boolean? = null
)
