package com.elrino.aigenerate.network.model.beauty

import kc.b

/**
 * All three fields are required and have no defaults, unlike BeautyRequest's options.
 */
data class BodyRequest(
    @field:b("file") val file: String,
    @field:b("bodySeed") val bodySeed: Int,
    @field:b("type") val type: String
)
