package com.elrino.aigenerate.network.model.segment

import androidx.annotation.Keep
import kc.b

/**
 * No range checks on the four coordinates; matrix holds x/y pairs.
 */
@Keep
data class SegmentationRequest(
    @b("className") val className: String,
    @b("xLeft") val xLeft: Int,
    @b("yTop") val yTop: Int,
    @b("xRight") val xRight: Int,
    @b("yBottom") val yBottom: Int,
    @b("matrix") val matrix: List<MatrixSegmentRequest>
)
