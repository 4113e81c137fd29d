package app.calendar;

import s4.PreferenceSource;

public final class ConfigHolderN {
    public final PreferenceSource store;

    public ConfigHolderN(PreferenceSource source) {
        source.getClass();
        this.store = source;
    }
}
