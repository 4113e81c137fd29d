/*
 * Request body carrying one file string for segmentation.
 */
package com.elrino.aigenerate.network.model.segment

import com.google.gson.annotations.SerializedName

data class SegmentRequest(
    @SerializedName("file") val file: String,
)
