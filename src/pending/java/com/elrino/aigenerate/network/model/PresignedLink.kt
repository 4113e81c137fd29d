package com.elrino.aigenerate.network.model

import kc.b

/**
 * data is nullable, so a response may carry status without a Link.
 */
data class PresignedLink(
    @b("statusCode")
    val statusCode: Int,
    @b("message")
    val message: String,
    @b("data")
    val data: Link?,
    @b("timestamp")
    val timestamp: Long,
)
