/*
 * Gson wrapper for the block found under the pagination key.
 */
package com.elrino.aigenerate.network.model.aistyle

import com.google.gson.annotations.SerializedName

data class ResponseMetadata(
    @SerializedName("pagination")
    val pagination: PaginationMetadata
)
