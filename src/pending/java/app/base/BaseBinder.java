/*
 * Declares an empty abstract type that joins SupportSqliteOpenHelper and c_2.
 */
package app.base;

import db.sqlite.SupportSqliteOpenHelper;

public abstract class BaseBinder implements SupportSqliteOpenHelper, androidx.room.c_2 {
}
