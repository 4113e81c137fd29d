/*
 * Gson model for one style category, holding its nested StyleResponse list; since every parameter
 * has a default, Kotlin also emits a no-argument constructor, so keys missing from the JSON keep
 * these empty or zero values.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("description") val description: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("priority") val priority: Double = 0.0,
    @SerializedName("project") val project: String = "",
    @SerializedName("styles") val styles: List<StyleResponse> = emptyList(),
    @SerializedName("subscriptionType") val subscriptionType: String = ""
)
