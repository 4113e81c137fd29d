package com.elrino.aigenerate.network.model.texttoimage

import kc.b

/**
 * Either field may be null, so callers must handle both missing.
 */
data class TextToImageData(
    @b("url")
    val url: String?,
    @b("path")
    val path: String?
)
