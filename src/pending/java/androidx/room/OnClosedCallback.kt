/*
 * Wraps a function reference so that calling it with no arguments casts the bound receiver to q0_2
 * and calls its onClosed.
 */
package androidx.room

import kotlin.jvm.internal.FunctionReferenceImpl

class OnClosedCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as q0_2).onClosed()
    }
}
