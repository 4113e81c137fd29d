package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Every field defaults to an empty string, so absent and empty values look identical.
 */
data class ThumbnailAppResponse(
    @b("_id") val id: String = "",
    @b("thumbnail") val thumbnail: String = "",
    @b("thumbnail_type") val thumbnailType: String = ""
)
