/*
 * Builds a SupportSqliteOpenHelper from the settings held in a DatabaseConfiguration.
 */
package db.sqlite;

public interface SupportSqliteOpenHelperFactory {

    SupportSqliteOpenHelper create(DatabaseConfiguration configuration);
}
