/*
 * Holds one style entry as Gson maps it from JSON, each property read from the key given in its
 * SerializedName annotation. Only thumbnailsBanner is typed nullable, and no parameter has a
 * default value.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

/**
 * With no defaults there is no no-arg constructor, so Gson skips the Kotlin constructor and a key
 * missing from the JSON leaves even a non-null property null.
 */
data class StyleClothesResponse(
    @SerializedName("styleId") val styleId: String,
    @SerializedName("orderIndex") val orderIndex: Int,
    @SerializedName("orderIndexInCategory") val orderIndexInCategory: Int,
    @SerializedName("name") val name: String,
    @SerializedName("thumbnails") val thumbnails: ArrayList<String>,
    @SerializedName("isShow") val isShow: Int,
    @SerializedName("environment") val environment: String,
    @SerializedName("category") val category: String,
    @SerializedName("prompt") val prompt: String,
    @SerializedName("style") val style: String,
    @SerializedName("contentStyle") val contentStyle: String,
    @SerializedName("imageInput") val imageInput: Int,
    @SerializedName("imageOutput") val imageOutput: Int,
    @SerializedName("segmentId") val segmentId: String,
    @SerializedName("subscription") val subscription: String,
    @SerializedName("metaDataJson") val metaDataJson: String,
    @SerializedName("thumbnailsBanner") val thumbnailsBanner: String?
)
