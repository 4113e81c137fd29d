/*
 * A SQL string paired with its argument count and a bindTo step that writes those arguments into a
 * program.
 */
package db.sqlite;

public interface SupportSqliteQuery {

    int getArgCount();

    void bindTo(SupportSqliteProgram program);

    String getSql();
}
