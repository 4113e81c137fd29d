/*
 * Defines a stateless UiEvent subclass; any two instances are equal, so INSTANCE and new objects
 * can be used interchangeably in comparisons and as keys.
 */
package app.ads.events;

public final class IncreaseWatchedAdCount extends app.events.UiEvent {

    public static final IncreaseWatchedAdCount INSTANCE = new IncreaseWatchedAdCount();

    public IncreaseWatchedAdCount() {
    }

    @Override
    public final String toString() {
        return "IncreaseWatchedAdCount";
    }

    /**
     * Returns one fixed value for every instance, which equals requires since all instances
     * compare equal.
     */
    @Override
    public final int hashCode() {
        return -826830654;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof IncreaseWatchedAdCount)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
