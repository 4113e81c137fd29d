package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

/**
 * Each annotated field maps to the key named in its SerializedName annotation; isPremium has none.
 */
data class AiArtCategoryResponse(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("data")
    val data: List<AiArtStyleResponse> = emptyList(),
    private var isPremium: Boolean = false
) {
    // Always reports premium, whatever the stored flag holds.
    fun isPremium(): Boolean = true

    fun setPremium(premium: Boolean) {
        isPremium = premium
    }
}
