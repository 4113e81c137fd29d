package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Every field has a default, so the class can be built without arguments. "_id" maps to id.
 */
data class CategoryResponse(
    @b("description") val description: String = "",
    @b("_id") val id: String = "",
    @b("name") val name: String = "",
    @b("priority") val priority: Double = 0.0,
    @b("project") val project: String = "",
    @b("styles") val styles: List<StyleResponse> = emptyList(),
    @b("subscriptionType") val subscriptionType: String = ""
)
