package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Categories come under the key "items", while styles use "data".
 */
data class CategoryListResponse(
    @b("items") val items: List<CategoryResponse>
)
