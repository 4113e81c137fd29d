/*
 * Gson model for one domain entry, where the JSON key _id fills id. All parameters have defaults,
 * so absent keys keep empty strings or a priority of 0.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class StyleDomainResponse(
    @SerializedName("baseUrl") val baseUrl: String = "",
    @SerializedName("displayName") val displayName: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("thumbnail") val thumbnail: String = "",
)
