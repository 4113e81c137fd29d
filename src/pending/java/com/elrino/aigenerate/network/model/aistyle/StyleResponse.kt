package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Only config and domain lack defaults, so both must be supplied; every other field falls back to
 * an empty string, 0.0, false or an empty list.
 */
data class StyleResponse(
    @b("aiFamily") val aiFamily: String = "",
    @b("baseModel") val baseModel: String = "",
    @b("config") val config: StyleConfigResponse,
    @b("domain") val domain: StyleDomainResponse,
    @b("_id") val id: String = "",
    @b("imageSize") val imageSize: String = "",
    @b("key") val key: String = "",
    @b("mode") val mode: String = "",
    @b("name") val name: String = "",
    @b("priority") val priority: Double = 0.0,
    @b("project") val project: String = "",
    @b("shouldCollectImage") val shouldCollectImage: Boolean = false,
    @b("styleType") val styleType: String = "",
    @b("subscriptionType") val subscriptionType: String = "",
    @b("version") val version: String = "",
    @b("thumbnailApp") val thumbnailApp: List<ThumbnailAppResponse> = emptyList(),
    @b("segmentId") val segmentId: String = ""
)
