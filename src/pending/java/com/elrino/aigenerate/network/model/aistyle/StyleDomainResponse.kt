package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Every field has a default, with empty strings and priority 0, so construction needs no
 * arguments.
 */
data class StyleDomainResponse(
    @b("baseUrl") val baseUrl: String = "",
    @b("displayName") val displayName: String = "",
    @b("_id") val id: String = "",
    @b("name") val name: String = "",
    @b("priority") val priority: Int = 0,
    @b("thumbnail") val thumbnail: String = "",
)
