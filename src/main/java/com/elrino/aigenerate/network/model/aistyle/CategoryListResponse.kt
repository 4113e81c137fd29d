/*
 * Gson wrapper holding the category entries read from an "items" array.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class CategoryListResponse(
    @SerializedName("items") val items: List<CategoryResponse>
)
