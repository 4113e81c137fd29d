/*
 * Gson reads the path and url of a remove-object result here.
 */
package com.elrino.aigenerate.network.model.remove_object

import com.google.gson.annotations.SerializedName

data class RemoveObjectData(

    @SerializedName("path")
    val path: String? = "",

    @SerializedName("url")
    val url: String = ""
)
