/*
 * Contract for an open SQLite database: transaction control, plain and argument-bound SQL,
 * compiled statements, cursor queries, updates and state checks. A query takes a
 * SupportSqliteQuery, which supplies its own SQL and binds its own arguments. compileStatement
 * returns a SupportSqliteStatement that can be run through execute(). The type is Closeable, so
 * callers end its use with close().
 */
package db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportSqliteDatabase extends Closeable {

    void beginTransaction();

    void beginTransactionNonExclusive();

    void beginTransactionReadOnly();

    SupportSqliteStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    void execSQLWithArgs(String sql, Object[] bindArgs);

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    boolean isReadOnly();

    boolean inTransaction();

    Cursor query(SupportSqliteQuery query);

    Cursor query(SupportSqliteQuery query, CancellationSignal cancellationSignal);

    int update(String table, ContentValues values, String whereClause, Object[] whereArgs);

    void setTransactionSuccessful();

    void disableWriteAheadLogging();
}
