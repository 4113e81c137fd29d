package app.calendar;

import s4.DataSource;

public final class DataSourceHolder {
    public final DataSource source;

    public DataSourceHolder(DataSource dataSource) {
        dataSource.getClass();
        this.source = dataSource;
    }
}
