package com.elrino.aigenerate.network.model.segment

import kc.b

/**
 * File is required; the trailing comma is legal Kotlin and changes nothing.
 */
data class SegmentRequest(
    @b("file") val file: String,
)
