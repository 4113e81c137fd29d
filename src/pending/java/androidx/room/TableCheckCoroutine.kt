package androidx.room

import android.database.SQLException

/**
 * Mode 0 checks the invalidated tables inside a transaction, mode 1 opens that transaction
 * unless the connection is already in one.
 */
class TableCheckCoroutine(
    private val invalidationTracker: TriggerBasedInvalidationTracker,
    private val mode: Int,
) {

    suspend operator fun invoke(receiver: Any): Set<Int> =
        when (mode) {
            0 -> invalidationTracker.checkInvalidatedTables(receiver as TransactionScope<*>)
            else -> checkTables(receiver as Transactor)
        }

    private suspend fun checkTables(connection: Transactor): Set<Int> {
        // Inside an existing transaction nothing is checked and an empty set is returned.
        if (connection.inTransaction()) {
            return emptySet()
        }
        return try {
            connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
                // A mode 0 instance runs the check with this transaction scope as its receiver.
                TableCheckCoroutine(invalidationTracker, 0)(this)
            }
        } catch (e: SQLException) {
            emptySet()
        }
    }
}
