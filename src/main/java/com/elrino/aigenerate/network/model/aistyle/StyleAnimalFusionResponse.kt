/*
 * Holds one style record parsed from JSON by Gson; because every constructor parameter has a
 * default, Kotlin generates a no-argument constructor, so Gson fills only the keys present and
 * leaves absent ones at their defaults.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class StyleAnimalFusionResponse(
    @SerializedName("styleId")
    val styleId: String = "",
    @SerializedName("orderIndex")
    val orderIndex: Int = 0,
    @SerializedName("orderIndexInCategory")
    val orderIndexInCategory: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("banners")
    val banners: String = "",
    @SerializedName("popupReviews")
    val popupReviews: String = "",
    @SerializedName("thumbnailVideo")
    val thumbnailVideo: String = "",
    @SerializedName("thumbnails")
    val thumbnails: List<String> = emptyList(),
    @SerializedName("isShow")
    val isShow: Int = 0,
    @SerializedName("environment")
    val environment: String = "",
    @SerializedName("category")
    val category: String = "",
    @SerializedName("positivePrompt")
    val positivePrompt: String = "",
    @SerializedName("positivePrompt2")
    val positivePrompt2: String = "",
    @SerializedName("positivePrompt3")
    val positivePrompt3: String = "",
    @SerializedName("negativePrompt")
    val negativePrompt: String = "",
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("loraName")
    val loraName: String = "",
    @SerializedName("mode")
    val mode: String = "",
    @SerializedName("segmentId")
    val segmentId: String = "",
    @SerializedName("imageInput")
    val imageInput: Int = 0,
    @SerializedName("imageOutput")
    val imageOutput: Int = 0,
    @SerializedName("subscription")
    val subscription: String = "",
    @SerializedName("metaDataJson")
    val metaDataJson: String? = null
)
