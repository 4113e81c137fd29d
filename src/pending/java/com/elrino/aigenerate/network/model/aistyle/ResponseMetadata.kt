package com.elrino.aigenerate.network.model.aistyle

import kc.b

/**
 * Wraps the "pagination" JSON object, which is non-null and has no default.
 */
data class ResponseMetadata(
    @b("pagination")
    val pagination: PaginationMetadata
)
