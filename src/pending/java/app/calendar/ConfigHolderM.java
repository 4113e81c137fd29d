/*
 * Keeps one PreferenceSource in a public final field; getClass() rejects null.
 */
package app.calendar;

import app.data.PreferenceSource;

public final class ConfigHolderM {
    public final PreferenceSource store;

    public ConfigHolderM(PreferenceSource source) {
        source.getClass();
        this.store = source;
    }
}
