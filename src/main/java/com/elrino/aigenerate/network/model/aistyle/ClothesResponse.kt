/*
 * Gson model for a named clothes group whose data list is nullable, because the key may be
 * missing.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class ClothesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("data")
    val data: List<StyleClothesResponse>?,
)
