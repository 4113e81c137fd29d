package com.elrino.integrity.rest.exception

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

/** Thrown when the verification server cannot be reached at all. */
class NoConnectivityException(cause: Throwable) : IOException("No internet connection", cause)

/** Reports an unreachable server as [NoConnectivityException]. */
class ConnectivityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: UnknownHostException) {
            throw NoConnectivityException(e)
        } catch (e: ConnectException) {
            throw NoConnectivityException(e)
        }
}
