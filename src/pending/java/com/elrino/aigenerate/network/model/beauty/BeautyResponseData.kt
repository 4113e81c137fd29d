package com.elrino.aigenerate.network.model.beauty

import kc.b

/**
 * The path field may be null, but url is never null; both default to empty.
 */
data class BeautyResponseData(
    @field:b("path")
    val path: String? = "",
    @field:b("url")
    val url: String = ""
)
