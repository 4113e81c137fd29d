package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Every field has a default, so a no-argument call yields a record with no styles.
 */
data class AnimalFusionDataResponse(
    @b("id")
    val id: String ="",
    @b("name")
    val name: String ="",
    @b("data")
    val data: List<StyleAnimalFusionResponse> = emptyList()
)
