/*
 * Each instance wraps one downstream collector, and the mode decides how the shared state object
 * is read. Mode 0 expects a table-name array, mode 1 an object ref, mode 2 an int ref and mode 3 a
 * boolean ref, and every branch casts it unchecked.
 */
package androidx.room

import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Mode 0 forwards the matching table names, mode 1 records a downstream failure,
 * mode 2 indexes the values and mode 3 starts sharing on the first subscriber.
 */
class FlowTransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val state: Serializable,
    private val mode: Int,
) : FlowCollector<Any?> {

    constructor(firstEmitted: Ref.BooleanRef, downstream: FlowCollector<Any?>) :
        this(downstream, firstEmitted, 3)

    suspend fun emit(index: Int) {
        // A count of zero or less sends nothing and leaves the flag unset, so a later positive
        // count can still start sharing.
        if (index <= 0) return
        val firstEmitted = state as Ref.BooleanRef
        if (firstEmitted.element) return
        firstEmitted.element = true
        downstream.emit(value = SharingCommand.START)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val tableNames = state as Array<String>
                val changedTables = value as Set<String>
                // Names come from the configured array with its own casing, so ["User"] checked
                // against {"user"} emits {"User"}. An empty match becomes null, so nothing is
                // emitted.
                val invalidated = buildSet {
                    for (tableName in tableNames) {
                        for (changedTable in changedTables) {
                            if (tableName.equals(changedTable, ignoreCase = true)) {
                                add(tableName)
                            }
                        }
                    }
                }.ifEmpty { null }
                if (invalidated != null) {
                    downstream.emit(invalidated)
                }
            }
            1 -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    (state as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            2 -> {
                val counter = state as Ref.IntRef
                // Post-increment hands out the old value, so indices begin at the counter's
                // starting value. Past Int.MAX_VALUE the counter wraps negative and the check
                // throws.
                val index = counter.element++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                downstream.emit(IndexedValue(index, value))
            }
            else -> emit((value as Number).toInt())
        }
    }
}
