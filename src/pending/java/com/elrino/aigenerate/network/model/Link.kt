package com.elrino.aigenerate.network.model

import kc.b

/**
 * Both fields are non-null; annotation keys match the property names.
 */
data class Link(
    @b("url")
    val url: String,
    @b("path")
    val path: String,
)
