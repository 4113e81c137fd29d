package com.elrino.aigenerate.network.model.remove_object

import kc.b

/**
 * Path may be null; url is never null and defaults to empty.
 */
data class RemoveObjectData(

    @b("path")
    val path: String? = "",

    @b("url")
    val url: String = ""
)
