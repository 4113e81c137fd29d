package com.elrino.aigenerate.network.model.expand

import kc.b

/**
 * Not a data class, so equality is by identity; data has no default.
 */
class ExpandResponse(
    @b("data") val data: ExpandResponseData
)
