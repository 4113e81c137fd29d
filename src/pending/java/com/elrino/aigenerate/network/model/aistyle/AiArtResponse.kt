package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * data has no default and a non-null type, so every instance must be built with one.
 */
data class AiArtResponse(
    @b("data") val data: AiArtResponseData
)
