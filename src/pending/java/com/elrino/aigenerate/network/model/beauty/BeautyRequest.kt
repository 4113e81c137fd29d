package com.elrino.aigenerate.network.model.beauty

import kc.b

/**
 * Only file is required; every other option defaults to null unless the caller sets it.
 */
data class BeautyRequest(
    @field:b("file") val file: String,
    @field:b("eyes") val eyes: Int? = null,
    @field:b("vLine") val vLine: Int? = null,
    @field:b("smile") val smile: Int? = null,
    @field:b("lipsColor") val lipsColor: String? = null,
    @field:b("teethWhitening") val teethWhitening: Boolean? = null,
    @field:b("smooth") val smooth: Boolean? = null,
    @field:b("denoise") val denoise: Boolean? = null
)
