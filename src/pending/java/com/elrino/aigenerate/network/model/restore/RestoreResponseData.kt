package com.elrino.aigenerate.network.model.restore

import kc.b

/**
 * Path may be null; url is never null and defaults to empty.
 */
data class RestoreResponseData(

    @b("path")
    val path: String? = "",

    @b("url")
    val url: String = ""
)
