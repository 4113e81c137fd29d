/*
 * Payload-free UiEvent that EventDispatcher sends for id 2; equality depends only on the type.
 */
package app.welvevan;

import app.events.UiEvent;

public final class OnGenerateClicked extends UiEvent {
    public static final OnGenerateClicked INSTANCE = new OnGenerateClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other types, including other UiEvent subclasses.
        if (!(obj instanceof OnGenerateClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash means equal instances always hash alike.
        return -1746589712;
    }

    public String toString() {
        return "OnGenerateClicked";
    }
}
