/*
 * Request body Gson serializes, carrying a file string and a mask string.
 */
package com.elrino.aigenerate.network.model.remove_object

import com.google.gson.annotations.SerializedName

data class RemoveObjectRequest(

    @SerializedName("file")
    val file: String,

    @SerializedName("mask")
    val mask: String
)
