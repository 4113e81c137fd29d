/*
 * Holds one art style as Gson reads it from a JSON object. Each property's @SerializedName key
 * repeats its Kotlin name, so a property can be renamed without changing which JSON key fills it.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

/**
 * isShow, imageInput and imageOutput arrive as plain integers rather than booleans. When the class
 * is built in Kotlin code, thumbnails defaults to an empty list and the trailing optional fields
 * default to null.
 */
data class AiArtStyleResponse(
   @SerializedName("styleId")
    val styleId: String,
    @SerializedName("orderIndex")
    val orderIndex: Int,
    @SerializedName("orderIndexInCategory")
    val orderIndexInCategory: Int,
    @SerializedName("name")
    val name: String,

    @SerializedName("thumbnails")
    val thumbnails: List<String> = emptyList(),

    @SerializedName("isShow")
    val isShow: Int,

    @SerializedName("environment")
    val environment: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("positivePrompt")
    val positivePrompt: String,

    @SerializedName("negativePrompt")
    val negativePrompt: String,
    @SerializedName("imageSize")
    val imageSize: String? = null,
    @SerializedName("segmentId")
    val segmentId: String? = null,
    @SerializedName("imageInput")
    val imageInput: Int? = null,
    @SerializedName("imageOutput")
    val imageOutput: Int? = null,
    @SerializedName("subscription")
    val subscription: String? = null,
    @SerializedName("metaDataJson")
    val metaDataJson: String? = null,

)
