package androidx.room

import kotlinx.coroutines.CoroutineScope

class s0_2(
    val kind: Int,
    val block: suspend () -> Any?,
) : suspend (Any?) -> Any? {

    constructor(block: suspend () -> Any?) : this(0, block)

    override suspend fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // kind 0 runs only inside a context carrying TransactionElement; otherwise it throws
            // IllegalStateException.
            if ((input as CoroutineScope).coroutineContext[TransactionElement] == null) {
                error("Expected a TransactionElement in the CoroutineContext but none was found.")
            }
            block()
        }
        1 -> block()
        else -> block()
    }
}
