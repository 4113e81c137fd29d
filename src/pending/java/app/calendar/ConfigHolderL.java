/*
 * Keeps one PreferenceSource in a public final field; getClass() rejects null.
 */
package app.calendar;

import app.data.PreferenceSource;

public final class ConfigHolderL {
    public final PreferenceSource store;

    public ConfigHolderL(PreferenceSource source) {
        source.getClass();
        this.store = source;
    }
}
