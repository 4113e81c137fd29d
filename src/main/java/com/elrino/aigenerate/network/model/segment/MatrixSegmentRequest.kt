/*
 * One x, y integer point of a segment matrix; @Keep keeps it through code shrinking.
 */
package com.elrino.aigenerate.network.model.segment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MatrixSegmentRequest(
    @SerializedName("x") val x: Int,
    @SerializedName("y") val y: Int
)
