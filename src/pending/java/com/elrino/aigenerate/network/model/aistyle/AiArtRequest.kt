package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Only file is required; every other field defaults to null, so a caller sets just the options it
 * needs.
 */
data class AiArtRequest(
    @b("file") val file: String,
    @b("style") val style: String? = null,
    @b("styleId") val styleId: String? = null,
    @b("positivePrompt") val positivePrompt: String? = null,
    @b("negativePrompt") val negativePrompt: String? = null,
    @b("imageSize") val imageSize: Int? = null,
    @b("fixHeight") val fixHeight: Int? = null,
    @b("fixWidth") val fixWidth: Int? = null,
    @b("fixWidthAndHeight") val fixWidthAndHeight: Boolean? = null,
    @b("useControlnet") val useControlnet: Boolean? = null,
    @b("applyPulid") val applyPulid: Boolean? = null,
    @b("seed") val seed: Int? = null,
    @b("fastMode") val fastMode: Boolean? = null,
)
