package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Both default to an empty string, but path may also hold null, so readers must check it for both.
 */
data class AiArtResponseData(
    @b("path") val path: String? = "",
    @b("url") val url: String = "",
)
