/*
 * Background-removal reply; Gson maps the JSON data object onto RemoveBgResponseData.
 */
package com.elrino.aigenerate.network.model.remove_background

import com.google.gson.annotations.SerializedName

class RemoveBgResponse(
    @SerializedName("data")
    val data: RemoveBgResponseData,
)
