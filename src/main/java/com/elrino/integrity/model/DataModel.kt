package com.elrino.integrity.model

import com.google.gson.annotations.SerializedName

/** Body of the token verification request. */
data class DataModel(
    @SerializedName("keyId") val keyId: String,
    @SerializedName("bundleId") val bundleId: String,
    @SerializedName("tokenVerify") val tokenVerify: String,
)
