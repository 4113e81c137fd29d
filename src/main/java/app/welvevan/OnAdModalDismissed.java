/*
 * Payload-free UiEvent that EventDispatcher sends for id 0; all instances compare equal, so the
 * INSTANCE constant can be shared.
 */
package app.welvevan;

import app.events.UiEvent;

public final class OnAdModalDismissed extends UiEvent {
    public static final OnAdModalDismissed INSTANCE = new OnAdModalDismissed();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any object of another type fails the instanceof test and is unequal.
        if (!(obj instanceof OnAdModalDismissed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1357928383;
    }

    public String toString() {
        return "OnAdModalDismissed";
    }
}
