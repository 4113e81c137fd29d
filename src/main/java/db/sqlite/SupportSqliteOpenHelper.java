/*
 * Creates a named database and hands out a writable SupportSqliteDatabase; close() releases it.
 */
package db.sqlite;

import java.io.Closeable;

public interface SupportSqliteOpenHelper extends Closeable {

    String getDatabaseName();

    SupportSqliteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
