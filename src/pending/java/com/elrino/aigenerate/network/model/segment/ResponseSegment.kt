package com.elrino.aigenerate.network.model.segment

import androidx.annotation.Keep
import kc.b

/**
 * Data defaults to an empty list, never null, when not given.
 */
@Keep
data class ResponseSegment(
    @b("data") val data: List<SegmentationRequest> = emptyList()
)
