/*
 * Gson serializes the three image and cloth-type strings under matching JSON keys for a fitting
 * request.
 */
package com.elrino.aigenerate.network.model.fitting

import com.google.gson.annotations.SerializedName

data class FittingRequest(
    @SerializedName("inputImage")
    val inputImage: String,
    @SerializedName("clothImage")
    val clothImage: String,
    @SerializedName("clothType")
    val clothType: String
)
