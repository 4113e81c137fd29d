/*
 * JSON body of an enhance call, which carries only the file field.
 */
package com.elrino.aigenerate.network.model.enhance

import com.google.gson.annotations.SerializedName

data class EnhanceRequest(
    @SerializedName("file")
    val file: String,
)
