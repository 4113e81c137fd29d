package com.elrino.aigenerate.network.model.beauty

import kc.b

/**
 * The data field has no default, so every BeautyResponse needs a BeautyResponseData.
 */
data class BeautyResponse(
    @field:b("data") val data: BeautyResponseData
)
