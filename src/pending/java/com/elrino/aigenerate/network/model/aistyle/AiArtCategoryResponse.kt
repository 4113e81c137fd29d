package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Each annotated field maps to the key named in its b annotation; isPremium has none.
 */
data class AiArtCategoryResponse(
    @field:b("id")
    val id: String,
    @field:b("name")
    val name: String,
    @field:b("data")
    val data: List<AiArtStyleResponse> = emptyList(),
    private var isPremium: Boolean = false
) {
    // Always reports premium, whatever the stored flag holds.
    fun isPremium(): Boolean = true

    fun setPremium(premium: Boolean) {
        isPremium = premium
    }
}
