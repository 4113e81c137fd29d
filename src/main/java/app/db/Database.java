/*
 * Contract for a database handle that reports whether it is open and opens transactions from a
 * string.
 */
package app.db;

public interface Database {
    boolean isOpen();

    Transaction open(String str);
}
