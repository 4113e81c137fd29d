/*
 * A stateless UI event kept as one shared INSTANCE. Equality is decided by type alone, so any two
 * instances are equal and the hash and label can be fixed.
 */
package app.welvevan;

import app.events.UiEvent;

public final class IncreaseWatchedAdCount extends UiEvent {
    public static final IncreaseWatchedAdCount INSTANCE = new IncreaseWatchedAdCount();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof IncreaseWatchedAdCount;
        }
    }

    @Override
    public final int hashCode() {
        // The constant is consistent with equals because every IncreaseWatchedAdCount is equal to
        // every other.
        return 1352343363;
    }

    @Override
    public final String toString() {
        return "IncreaseWatchedAdCount";
    }
}
