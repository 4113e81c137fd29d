/*
 * Holds one entry of a style's thumbnailApp array, with the JSON key thumbnail_type mapped to
 * thumbnailType.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class ThumbnailAppResponse(
    @SerializedName("_id") val id: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("thumbnail_type") val thumbnailType: String = ""
)
