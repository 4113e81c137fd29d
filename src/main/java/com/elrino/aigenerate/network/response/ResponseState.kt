/*
 * Result type for network calls: Success carries the data, and Error carries the error, a numeric
 * code and optional metadata. onError and onSuccess run a side effect only for their own case and
 * return the same instance, so calls can be chained.
 */
package com.elrino.aigenerate.network.response

sealed class ResponseState<out T, out E> {
    data class Success<T>(val data: T) : ResponseState<T, Nothing>()
    data class Error<E>(val error: E, val code: Int, val metadata: Any? = null) :
        ResponseState<Nothing, E>()

    val isError get() = this is Error<*>

    val isSuccess get() = this is Success<*>

    /**
     * Perform an action if ResponseState is Error.
     **/
    inline fun onError(action: (error: E) -> Unit): ResponseState<T, E> {
        if (this is Error) action(error)
        return this
    }

    /**
     * Perform an action if ResponseState is Success.
     **/
    inline fun onSuccess(action: (data: T) -> Unit): ResponseState<T, E> {
        if (this is Success) action(data)
        return this
    }
}
