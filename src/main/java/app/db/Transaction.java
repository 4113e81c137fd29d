/*
 * Closable transaction scope that prepares statements from strings and tells whether it is
 * read-only.
 */
package app.db;

public interface Transaction extends AutoCloseable {
    boolean isReadOnly();

    Statement prepare(String str);
}
