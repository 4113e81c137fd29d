package com.elrino.aigenerate.network.model.segment

import androidx.annotation.Keep
import kc.b

@Keep
data class MatrixSegmentRequest(
    @b("x") val x: Int,
    @b("y") val y: Int
)
