/*
 * Payload-free UiEvent that EventDispatcher sends for id 3; all instances compare equal.
 */
package app.welvevan;

import app.events.UiEvent;

public final class OnWatchAdClicked extends UiEvent {
    public static final OnWatchAdClicked INSTANCE = new OnWatchAdClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any object of another type fails the instanceof test and is unequal.
        if (!(obj instanceof OnWatchAdClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals.
        return -935753801;
    }

    public String toString() {
        return "OnWatchAdClicked";
    }
}
