package app.calendar;

import s4.PreferenceSource;

public final class ConfigHolderM {
    public final PreferenceSource store;

    public ConfigHolderM(PreferenceSource source) {
        source.getClass();
        this.store = source;
    }
}
