/*
 * Payload-free UiEvent that EventDispatcher sends for id 7; equality depends only on the type.
 */
package app.welvevan;

import app.events.UiEvent;

public final class OnUploadImageClicked extends UiEvent {
    public static final OnUploadImageClicked INSTANCE = new OnUploadImageClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other types, including other UiEvent subclasses.
        if (!(obj instanceof OnUploadImageClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash means equal instances always hash alike.
        return -740507857;
    }

    public String toString() {
        return "OnUploadImageClicked";
    }
}
