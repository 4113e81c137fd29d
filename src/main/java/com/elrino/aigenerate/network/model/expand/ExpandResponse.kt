/*
 * Gson wrapper whose data field holds the expansion result's path and URL.
 */
package com.elrino.aigenerate.network.model.expand

import com.google.gson.annotations.SerializedName

class ExpandResponse(
    @SerializedName("data") val data: ExpandResponseData
)
