/*
 * Declares a byte transformer over coroutine channels. Each method takes a source channel and
 * returns another channel that carries the transformed bytes, and the coroutine context defaults
 * to empty when omitted. One encode overload works on the read side and the other on the write
 * side, so the result matches the kind of channel the caller already holds.
 */
package io.ktor.util

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface Encoder {
    /**
     * Encode bytes from [source]
     */
    public fun encode(
        source: ByteReadChannel,
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ): ByteReadChannel

    /**
     * Create byte channel for observing decoded bytes
     */
    public fun encode(
        source: ByteWriteChannel,
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ): ByteWriteChannel

    /**
     * Decode bytes from [source]
     */
    public fun decode(
        source: ByteReadChannel,
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ): ByteReadChannel
}
