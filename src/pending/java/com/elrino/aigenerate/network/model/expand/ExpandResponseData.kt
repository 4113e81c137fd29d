package com.elrino.aigenerate.network.model.expand

import kc.b

/**
 * Unlike url, path is nullable, so callers must handle null besides its default.
 */
data class ExpandResponseData(
    @b("path") val path: String? = "",
    @b("url") val url: String = ""
)
