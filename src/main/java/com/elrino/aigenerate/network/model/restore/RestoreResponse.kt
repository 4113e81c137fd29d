/*
 * Wraps the restore result, path and url, under JSON key data.
 */
package com.elrino.aigenerate.network.model.restore

import com.google.gson.annotations.SerializedName

 class RestoreResponse(

    @SerializedName("data")
    val data: RestoreResponseData
)
