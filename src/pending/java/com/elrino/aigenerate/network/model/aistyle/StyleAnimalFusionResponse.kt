package com.elrino.aigenerate.network.model.aistyle

import serialization.JsonKey

/**
 * Every field has a default, so Kotlin generates a no-argument constructor. A value built from
 * defaults holds "", 0 or an empty list, which cannot be told apart from those values given
 * explicitly. Only metaDataJson is nullable, so it alone can mean "not provided".
 */
data class StyleAnimalFusionResponse(
    @JsonKey("styleId")
    val styleId: String = "",
    @JsonKey("orderIndex")
    val orderIndex: Int = 0,
    @JsonKey("orderIndexInCategory")
    val orderIndexInCategory: Int = 0,
    @JsonKey("name")
    val name: String = "",
    @JsonKey("banners")
    val banners: String = "",
    @JsonKey("popupReviews")
    val popupReviews: String = "",
    @JsonKey("thumbnailVideo")
    val thumbnailVideo: String = "",
    @JsonKey("thumbnails")
    val thumbnails: List<String> = emptyList(),
    @JsonKey("isShow")
    val isShow: Int = 0,
    @JsonKey("environment")
    val environment: String = "",
    @JsonKey("category")
    val category: String = "",
    @JsonKey("positivePrompt")
    val positivePrompt: String = "",
    @JsonKey("positivePrompt2")
    val positivePrompt2: String = "",
    @JsonKey("positivePrompt3")
    val positivePrompt3: String = "",
    @JsonKey("negativePrompt")
    val negativePrompt: String = "",
    @JsonKey("width")
    val width: Int = 0,
    @JsonKey("height")
    val height: Int = 0,
    @JsonKey("loraName")
    val loraName: String = "",
    @JsonKey("mode")
    val mode: String = "",
    @JsonKey("segmentId")
    val segmentId: String = "",
    @JsonKey("imageInput")
    val imageInput: Int = 0,
    @JsonKey("imageOutput")
    val imageOutput: Int = 0,
    @JsonKey("subscription")
    val subscription: String = "",
    @JsonKey("metaDataJson")
    val metaDataJson: String? = null
)
