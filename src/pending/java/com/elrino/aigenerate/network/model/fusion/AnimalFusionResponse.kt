package com.elrino.aigenerate.network.model.fusion

import kc.b

sealed class AnimalFusionResponse {
    /**
     * If no timestamp is given, this stores local epoch milliseconds at construction.
     */
    data class Success(
        @b("statusCode") val statusCode: Int,
        @b("message") val message: String,
        @b("data") val data: AnimalFusionData,
        @b("timestamp") val timestamp: Long = System.currentTimeMillis(),
    ) : AnimalFusionResponse()

    /**
     * Only statusCode is required. Here timestamp is a String, unlike the Long in Success.
     */
    data class Error(
        @b("correlationId") val correlationId: String = "",
        @b("statusCode") val statusCode: Int,
        @b("timestamp") val timestamp: String = "",
        @b("path") val path: String = "",
        @b("message") val message: String = "",
    ) : AnimalFusionResponse()
}
