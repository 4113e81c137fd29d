/*
 * Wraps the beauty result that Gson reads from the response's data key.
 */
package com.elrino.aigenerate.network.model.beauty

import com.google.gson.annotations.SerializedName

data class BeautyResponse(
    @field:SerializedName("data") val data: BeautyResponseData
)
