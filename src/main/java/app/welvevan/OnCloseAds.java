/*
 * Payload-free UiEvent that EventDispatcher sends for any id outside 0 to 8, such as 9 or -1.
 */
package app.welvevan;

import app.events.UiEvent;

public final class OnCloseAds extends UiEvent {
    public static final OnCloseAds INSTANCE = new OnCloseAds();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCloseAds)) {
            return false;
        }
        // The event has no fields, so any OnCloseAds reaching this line counts as equal.
        return true;
    }

    @Override
    public int hashCode() {
        return -204943782;
    }

    public String toString() {
        return "OnCloseAds";
    }
}
