/*
 * Request body Gson serializes with one file field for restore.
 */
package com.elrino.aigenerate.network.model.restore

import com.google.gson.annotations.SerializedName

data class RestoreRequest(
    @SerializedName("file")
    val file: String
)
