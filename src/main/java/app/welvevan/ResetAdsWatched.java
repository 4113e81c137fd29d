/*
 * Payload-free UiEvent whose equality depends only on the type, so any two instances match and
 * share one hash.
 */
package app.welvevan;

import app.events.UiEvent;

public final class ResetAdsWatched extends UiEvent {
    public static final ResetAdsWatched INSTANCE = new ResetAdsWatched();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any object of another type fails the instanceof test and is unequal.
        if (!(obj instanceof ResetAdsWatched)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 144092074;
    }

    public String toString() {
        return "ResetAdsWatched";
    }
}
