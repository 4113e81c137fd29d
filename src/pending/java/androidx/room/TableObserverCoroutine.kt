/*
 * Borrows a writable connection from the database's connection manager and runs the table-clearing
 * CoroutineTask on it, passing the transaction flag and table names through.
 */
package androidx.room

import kotlinx.coroutines.CoroutineScope

class TableObserverCoroutine(
    private val database: RoomDatabase,
    private val inTransaction: Boolean,
    private val tableNames: Array<String>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        database.connectionManager.useConnection(isReadOnly = false) { connection ->
            CoroutineTask(database, inTransaction, tableNames)(connection)
        }
    }
}
