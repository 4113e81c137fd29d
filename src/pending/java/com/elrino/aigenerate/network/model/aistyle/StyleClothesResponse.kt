package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Only thumbnailsBanner may be null, and no field has a default, so every other value must be
 * supplied on construction. isShow, imageInput and imageOutput are Ints, not Booleans.
 */
data class StyleClothesResponse(
    @b("styleId") val styleId: String,
    @b("orderIndex") val orderIndex: Int,
    @b("orderIndexInCategory") val orderIndexInCategory: Int,
    @b("name") val name: String,
    @b("thumbnails") val thumbnails: ArrayList<String>,
    @b("isShow") val isShow: Int,
    @b("environment") val environment: String,
    @b("category") val category: String,
    @b("prompt") val prompt: String,
    @b("style") val style: String,
    @b("contentStyle") val contentStyle: String,
    @b("imageInput") val imageInput: Int,
    @b("imageOutput") val imageOutput: Int,
    @b("segmentId") val segmentId: String,
    @b("subscription") val subscription: String,
    @b("metaDataJson") val metaDataJson: String,
    @b("thumbnailsBanner") val thumbnailsBanner: String?
)
