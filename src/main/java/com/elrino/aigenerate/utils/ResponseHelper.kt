package com.elrino.aigenerate.utils

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T : Any, R : Any> handleResponseApi(
    apiCall: suspend () -> Response<T>,
    onSuccess: (body: T) -> Result<R>
): Result<R> {
    return try {
        val response = apiCall()
        if (response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            val body = response.body() as T
            onSuccess(body)
        } else {
            // For an HTTP error, only the status message is kept; the error body is not read.
            Result.failure(Throwable(response.message()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Other exceptions from the call or from onSuccess come back as a failure and are not thrown.
        Result.failure(e)
    }
}
