/*
 * Keeps a suspended call's result and label, and on resumption stores the result, sets label's
 * sign bit and re-enters CoroutineHelpers.execute with itself as the continuation.
 */
package app.ui.compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var capturedRef: kotlin.jvm.internal.p0? = null

    var holder: StateHolder? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label.or(Int.MIN_VALUE)
        return CoroutineHelpers.execute(null, null, this)
    }
}
