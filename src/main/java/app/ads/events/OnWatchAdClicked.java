/*
 * Stateless UiEvent subclass whose instances all compare equal, with INSTANCE as a shared value
 * and toString giving the class name.
 */
package app.ads.events;

public final class OnWatchAdClicked extends app.events.UiEvent {
    public static final OnWatchAdClicked INSTANCE = new OnWatchAdClicked();

    public OnWatchAdClicked() {
    }

    @Override
    public final String toString() {
        return "OnWatchAdClicked";
    }

    /**
     * A constant keeps hashing consistent with type-only equals in hash-based collections.
     */
    @Override
    public final int hashCode() {
        return -353581962;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnWatchAdClicked)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
