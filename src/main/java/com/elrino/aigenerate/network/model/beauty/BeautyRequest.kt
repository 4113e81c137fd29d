/*
 * Holds the body of a beauty-edit request, which Gson writes to JSON under each field's
 * SerializedName key.
 */
package com.elrino.aigenerate.network.model.beauty

import com.google.gson.annotations.SerializedName

/**
 * Only file is required; each adjustment defaults to null, and Gson by default leaves null fields
 * out, so unset options are not sent.
 */
data class BeautyRequest(
    @field:SerializedName("file") val file: String,
    @field:SerializedName("eyes") val eyes: Int? = null,
    @field:SerializedName("vLine") val vLine: Int? = null,
    @field:SerializedName("smile") val smile: Int? = null,
    @field:SerializedName("lipsColor") val lipsColor: String? = null,
    @field:SerializedName("teethWhitening") val teethWhitening: Boolean? = null,
    @field:SerializedName("smooth") val smooth: Boolean? = null,
    @field:SerializedName("denoise") val denoise: Boolean? = null
)
