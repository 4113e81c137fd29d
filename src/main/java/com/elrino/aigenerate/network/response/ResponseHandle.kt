/*
 * Turns callback-based Retrofit calls into suspend calls that report HTTP and network problems as
 * ResponseState values instead of throwing. Each function enqueues the call and suspends until a
 * callback resumes it, then maps the result. A non-2xx status gives an Error with that code and
 * the error body text. A 2xx status with a body gives Success, and a 2xx status without a body
 * gives an Error with that code. A transport failure gives Error 9999, and no answer within 30
 * seconds gives Error 1002. The two functions differ only in body type and in handling a body that
 * arrives after cancellation.
 */
package com.elrino.aigenerate.network.response

import com.elrino.aigenerate.network.model.segment.ResponseSegment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import okhttp3.ResponseBody

/**
 * Suspending variant of [Call.enqueue].
 */
suspend fun Call<ResponseBody>.enqueueCallResult(): ResponseState<Response<ResponseBody>, Throwable> {
    // The whole call is capped at 30 seconds. On timeout this returns an Error with code 1002
    // instead of throwing. A timeout or the caller's cancellation cancels the HTTP call too.
    return withTimeoutOrNull(30.seconds) {
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { cancel() }
            // Retrofit calls exactly one of onResponse or onFailure, and each branch below resumes
            // the continuation once.
            enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // isSuccessful covers codes 200 to 299. A 404, for example, takes the Error
                    // path with code 404.
                    val theRawResponse = response.raw()
                    if (!theRawResponse.isSuccessful) {
                        // string() drains the error stream. With no error body, the Throwable
                        // message is null.
                        val errorBodyAsThrowable = Throwable(response.errorBody()?.string())
                        continuation.resume(
                            ResponseState.Error(
                                errorBodyAsThrowable,
                                theRawResponse.code,
                            )
                        )
                        // Returning here stops a second resume, which would throw
                        // IllegalStateException.
                        return
                    }

                    // A success status with a null body, such as 204, still counts as an Error
                    // carrying that HTTP code.
                    // A body that arrives after cancellation has no reader, so it is closed.
                    if (response.body() != null) {
                        continuation.resume(ResponseState.Success(response)) { _, _, _ -> response.body()?.close() }
                    } else {
                        continuation.resume(
                            ResponseState.Error(
                                Throwable("unknown_error_message"),
                                theRawResponse.code,
                            )
                        )
                    }
                }

                // Reached for connection and I/O failures, and also after cancel(). Resuming an
                // already cancelled continuation is ignored, so the caller only sees the
                // cancellation.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    continuation.resume(
                        ResponseState.Error(
                            t,
                            9999,
                        )
                    )
                }
            })
        }
    } ?: ResponseState.Error(
        // No result within the timeout
        Throwable("error_time_out_message"),
        1002,
    )
}

/**
 * Maps outcomes to the same codes as enqueueCallResult. A Success that arrives after cancellation
 * is dropped, with no close step.
 */
suspend fun Call<ResponseSegment>.enqueueCallSegmentResult(): ResponseState<Response<ResponseSegment>, Throwable> {
    return withTimeoutOrNull(30.seconds) {
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { cancel() }
            enqueue(object : Callback<ResponseSegment> {
                override fun onResponse(
                    call: Call<ResponseSegment>,
                    response: Response<ResponseSegment>
                ) {
                    val theRawResponse = response.raw()
                    if (!theRawResponse.isSuccessful) {
                        val errorBodyAsThrowable = Throwable(response.errorBody()?.string())
                        continuation.resume(
                            ResponseState.Error(
                                errorBodyAsThrowable,
                                theRawResponse.code,
                            )
                        )
                        return
                    }

                    if (response.body() != null) {
                        continuation.resume(ResponseState.Success(response))
                    } else {
                        continuation.resume(
                            ResponseState.Error(
                                Throwable("unknown_error_message"),
                                theRawResponse.code,
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseSegment>, t: Throwable) {
                    continuation.resume(
                        ResponseState.Error(
                            t,
                            9999,
                        )
                    )
                }
            })
        }
    } ?: ResponseState.Error(
        // No result within the timeout
        Throwable("error_time_out_message"),
        1002,
    )
}
