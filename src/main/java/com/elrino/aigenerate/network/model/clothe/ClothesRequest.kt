/*
 * JSON body of a clothes-changing call: a file field, a positive prompt and two style fields,
 * under these exact keys.
 */
package com.elrino.aigenerate.network.model.clothe

import com.google.gson.annotations.SerializedName

data class ClothesRequest(
    @SerializedName("file")
    val file: String,
    @SerializedName("positivePrompt")
    val positivePrompt: String,
    @SerializedName("style")
    val style: String,
    @SerializedName("contentStyle")
    val contentStyle: String,
)
