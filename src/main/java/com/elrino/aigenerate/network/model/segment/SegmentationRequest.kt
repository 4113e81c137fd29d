/*
 * One detected segment: its class name, a box from xLeft, yTop, xRight and yBottom, and its matrix
 * points, each read by Gson under the matching key.
 */
package com.elrino.aigenerate.network.model.segment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SegmentationRequest(
    @SerializedName("className") val className: String,
    @SerializedName("xLeft") val xLeft: Int,
    @SerializedName("yTop") val yTop: Int,
    @SerializedName("xRight") val xRight: Int,
    @SerializedName("yBottom") val yBottom: Int,
    @SerializedName("matrix") val matrix: List<MatrixSegmentRequest>
)
