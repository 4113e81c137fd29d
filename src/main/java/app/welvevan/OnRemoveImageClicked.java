/*
 * Payload-free UiEvent that EventDispatcher sends for id 1; equality depends only on the type.
 */
package app.welvevan;

import app.events.UiEvent;

public final class OnRemoveImageClicked extends UiEvent {
    public static final OnRemoveImageClicked INSTANCE = new OnRemoveImageClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other types, including other UiEvent subclasses.
        if (!(obj instanceof OnRemoveImageClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash means equal instances always hash alike.
        return 1713438002;
    }

    public String toString() {
        return "OnRemoveImageClicked";
    }
}
