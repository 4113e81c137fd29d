package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Callers must supply every field without a default; the trailing optional fields default to null,
 * and thumbnails defaults to an empty list rather than null.
 */
data class AiArtStyleResponse(
   @b("styleId")
    val styleId: String,
    @b("orderIndex")
    val orderIndex: Int,
    @b("orderIndexInCategory")
    val orderIndexInCategory: Int,
    @b("name")
    val name: String,

    @b("thumbnails")
    val thumbnails: List<String> = emptyList(),

    @b("isShow")
    val isShow: Int,

    @b("environment")
    val environment: String,

    @b("category")
    val category: String,

    @b("positivePrompt")
    val positivePrompt: String,

    @b("negativePrompt")
    val negativePrompt: String,
    @b("imageSize")
    val imageSize: String? = null,
    @b("segmentId")
    val segmentId: String? = null,
    @b("imageInput")
    val imageInput: Int? = null,
    @b("imageOutput")
    val imageOutput: Int? = null,
    @b("subscription")
    val subscription: String? = null,
    @b("metaDataJson")
    val metaDataJson: String? = null,

)
