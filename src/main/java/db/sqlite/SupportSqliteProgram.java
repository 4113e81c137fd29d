/*
 * Binds values to positional parameters of a compiled SQL program, and clearBindings resets them.
 */
package db.sqlite;

import java.io.Closeable;

public interface SupportSqliteProgram extends Closeable {

    /**
     * Unlike the other bind methods, this one takes the value before the index.
     */
    void bindDouble(double value, int bindIndex);

    void bindLong(int bindIndex, long bindLong);

    void bindBlob(int bindIndex, byte[] value);

    void bindNull(int bindIndex);

    void bindString(int bindIndex, String value);

    void clearBindings();
}
