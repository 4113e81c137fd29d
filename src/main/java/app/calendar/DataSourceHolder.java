/*
 * Holds one DataSource; a null argument fails the constructor's getClass() with
 * NullPointerException.
 */
package app.calendar;

import app.data.DataSource;

public final class DataSourceHolder {
    public final DataSource source;

    public DataSourceHolder(DataSource dataSource) {
        dataSource.getClass();
        this.source = dataSource;
    }
}
