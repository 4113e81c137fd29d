/*
 * A compiled, bindable program that execute() runs; execute() returns nothing.
 */
package db.sqlite;

public interface SupportSqliteStatement extends SupportSqliteProgram {

    void execute();
}
