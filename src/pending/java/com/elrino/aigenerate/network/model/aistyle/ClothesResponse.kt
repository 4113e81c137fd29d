package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * data is nullable, so callers must handle both null and an empty list.
 */
data class ClothesResponse(
    @b("id")
    val id: String,
    @b("name")
    val name: String,
    @b("data")
    val data: List<StyleClothesResponse>?,
)
