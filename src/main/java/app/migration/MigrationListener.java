/*
 * Declares two post-migration hooks, one given a Transaction and one a SupportSqliteDatabase.
 */
package app.migration;

import app.db.Transaction;

import db.sqlite.SupportSqliteDatabase;

public interface MigrationListener {

    void onPostMigrate(Transaction transaction);

    void onPostMigrate(SupportSqliteDatabase database);

}
