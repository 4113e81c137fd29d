/*
 * Wraps a parameterless suspend block as a one-argument suspend function that ignores its input.
 */
package androidx.room

class s0_2(
    val kind: Int,
    val block: suspend () -> Any?,
) : suspend (Any?) -> Any? {

    constructor(block: suspend () -> Any?) : this(0, block)

    override suspend fun invoke(input: Any?): Any? = when (kind) {
        1 -> block()
        else -> block()
    }
}
