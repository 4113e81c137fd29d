package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Every field defaults to an empty string, so construction needs no arguments.
 */
data class StyleConfigResponse(
    @b("negativePrompt") val negativePrompt: String = "",
    @b("positivePrompt") val positivePrompt: String = "",
    @b("style") val style: String = "",
)
