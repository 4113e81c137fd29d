/*
 * Segmentation reply holding its list of segments under data, empty by default.
 */
package com.elrino.aigenerate.network.model.segment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSegment(
    @SerializedName("data") val data: List<SegmentationRequest> = emptyList()
)
