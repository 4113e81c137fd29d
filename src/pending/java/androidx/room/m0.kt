/*
 * Routes a two-argument call by the selector a. Cases 0 and 1 both pass the receiver, a block and
 * a continuation to Transactions.withTransaction and return its result unchanged. Any other value
 * records on a JsonElementMarker whether an element is required yet nullable, and returns that
 * flag.
 */
package androidx.room

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import transaction.Transactions

/**
 * Bound two-argument function reference; [a] selects which referenced function is called.
 */
class m0(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val a: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (a) {
            0 -> return Transactions.withTransaction(
                receiver as q0_2,
                p0 as (Any?) -> Any?,
                p1 as Continuation<*>
            )

            1 -> return Transactions.withTransaction(
                receiver as q0_2,
                p0 as (Any?) -> Any?,
                p1 as Continuation<*>
            )

            else -> {
                val descriptor = p0 as SerialDescriptor
                // The index arrives boxed as a Number and is narrowed to Int. A required element
                // of a nullable type gives true; an optional element gives false whatever its
                // nullability.
                val index = (p1 as Number).toInt()
                val marker = receiver as JsonElementMarker
                val unmarkedNull = descriptor.isElementOptional(index).not() &&
                    descriptor.getElementDescriptor(index).isNullable
                marker.isUnmarkedNull = unmarkedNull
                return unmarkedNull
            }
        }
    }
}
