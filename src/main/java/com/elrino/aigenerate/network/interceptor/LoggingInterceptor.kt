/*
 * Builds an OkHttp logging interceptor that logs full bodies when AiServiceConfig.isDebugMode is
 * set and nothing otherwise, reading the mode once, when the interceptor is built.
 */
package com.elrino.aigenerate.network.interceptor

import com.elrino.aigenerate.AiServiceConfig
import okhttp3.logging.HttpLoggingInterceptor

internal fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor()
    val loggingLevel =
        if (AiServiceConfig.isDebugMode) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    loggingInterceptor.level = loggingLevel
    return loggingInterceptor
}
