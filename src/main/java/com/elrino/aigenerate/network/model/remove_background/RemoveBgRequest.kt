/*
 * Gson request body carrying a single file string for background removal.
 */
package com.elrino.aigenerate.network.model.remove_background

import com.google.gson.annotations.SerializedName

data class RemoveBgRequest(
    @SerializedName("file")
    val file: String,
)
