/*
 * Groups a list of StyleAnimalFusionResponse entries under an id and name, as Gson reads them from
 * JSON.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class AnimalFusionDataResponse(
    @SerializedName("id")
    val id: String ="",
    @SerializedName("name")
    val name: String ="",
    @SerializedName("data")
    val data: List<StyleAnimalFusionResponse> = emptyList()
)
