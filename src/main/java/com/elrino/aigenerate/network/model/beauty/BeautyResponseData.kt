/*
 * Result payload: path may be null, and both fields fall back to empty strings when their keys are
 * missing.
 */
package com.elrino.aigenerate.network.model.beauty

import com.google.gson.annotations.SerializedName

data class BeautyResponseData(
    @field:SerializedName("path")
    val path: String? = "",
    @field:SerializedName("url")
    val url: String = ""
)
