/*
 * A data-free UI event kept as one shared INSTANCE. Any two ClearData objects compare equal, so
 * the hash and the label are constants.
 */
package app.welvevan;

import app.events.UiEvent;

public final class ClearData extends UiEvent {
    public static final ClearData INSTANCE = new ClearData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ClearData;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals because equality depends on the type alone.
        return -848413836;
    }

    @Override
    public final String toString() {
        return "ClearData";
    }
}
