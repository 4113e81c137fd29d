package com.elrino.aigenerate.network.model.restore

import kc.b

/**
 * Only one field, file, which is required and has no default.
 */
data class RestoreRequest(
    @b("file")
    val file: String
)
