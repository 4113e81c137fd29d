/*
 * Body-edit request; Gson always sends all three fields (file, bodySeed, type), since none is
 * nullable.
 */
package com.elrino.aigenerate.network.model.beauty

import com.google.gson.annotations.SerializedName

data class BodyRequest(
    @field:SerializedName("file") val file: String,
    @field:SerializedName("bodySeed") val bodySeed: Int,
    @field:SerializedName("type") val type: String
)
