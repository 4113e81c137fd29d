/*
 * Immutable bundle of the settings a SupportSqliteOpenHelperFactory needs to open a database: the
 * Android context, the database name, the open-helper callback, and two flags, multiInstance and
 * allowDowngrade.
 */
package db.sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseConfiguration {

    public final boolean allowDowngrade;

    public final Context context;

    public final boolean multiInstance;

    public final String name;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Callback requestConfig, boolean multiInstance, boolean allowDowngrade) {
        // The getClass() calls make a null context or callback throw NullPointerException during
        // construction; name gets no such check and may be null.
        context.getClass();
        requestConfig.getClass();
        this.context = context;
        this.name = name;
        this.requestConfig = requestConfig;
        this.multiInstance = multiInstance;
        this.allowDowngrade = allowDowngrade;
    }

    public final SupportSQLiteOpenHelper.Callback requestConfig;
}
