/*
 * Holds one AI style record parsed from JSON by Gson. Each property is bound to the key named in
 * its SerializedName annotation, so "_id" fills id. The thumbnailApp array becomes a list of
 * ThumbnailAppResponse entries.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

/**
 * Only config and domain have no default, so Kotlin code that builds this directly must pass both.
 * Priority is a Double, so whole-number JSON priorities also parse.
 */
data class StyleResponse(
    @SerializedName("aiFamily") val aiFamily: String = "",
    @SerializedName("baseModel") val baseModel: String = "",
    @SerializedName("config") val config: StyleConfigResponse,
    @SerializedName("domain") val domain: StyleDomainResponse,
    @SerializedName("_id") val id: String = "",
    @SerializedName("imageSize") val imageSize: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("mode") val mode: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("priority") val priority: Double = 0.0,
    @SerializedName("project") val project: String = "",
    @SerializedName("shouldCollectImage") val shouldCollectImage: Boolean = false,
    @SerializedName("styleType") val styleType: String = "",
    @SerializedName("subscriptionType") val subscriptionType: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("thumbnailApp") val thumbnailApp: List<ThumbnailAppResponse> = emptyList(),
    @SerializedName("segmentId") val segmentId: String = ""
)
