/*
 * Payload-free UiEvent that EventDispatcher sends for both id 5 and id 6; every instance equals
 * every other.
 */
package app.welvevan;

import app.events.UiEvent;

public final class OnBackClicked extends UiEvent {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBackClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 1908900670;
    }

    public String toString() {
        return "OnBackClicked";
    }
}
