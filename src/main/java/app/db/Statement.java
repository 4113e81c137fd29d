/*
 * Contract for a closable prepared statement: parameters are bound by position, rows and columns
 * are read through the getters, and reset and clearBindings prepare it for another run.
 */
package app.db;

public interface Statement extends AutoCloseable {
    void bindBlob(int i, byte[] bArr);

    /**
     * Unlike the other bind methods, this one takes the value before the parameter position.
     */
    void bindDouble(double d, int i);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindText(int i, String str);

    String columnText(int i);

    // Reads the first column as a boolean (non-zero means true)
    default boolean getBoolean() {
        return getLong(0) != 0L;
    }

    byte[] getBlob(int i);

    int getColumnCount();

    String getColumnName(int i);

    long getLong(int i);

    boolean hasRow();

    boolean isNull(int i);

    void reset();

    void clearBindings();
}
