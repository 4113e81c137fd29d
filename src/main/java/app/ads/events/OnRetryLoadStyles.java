/*
 * Field-less UiEvent subclass; INSTANCE is a prebuilt object, and since all instances compare
 * equal and share one hash, extra instances behave the same.
 */
package app.ads.events;

public final class OnRetryLoadStyles extends app.events.UiEvent {
    public static final OnRetryLoadStyles INSTANCE = new OnRetryLoadStyles();

    public OnRetryLoadStyles() {
    }

    @Override
    public final String toString() {
        return "OnRetryLoadStyles";
    }

    @Override
    public final int hashCode() {
        return -836247473;
    }

    /**
     * There is no state that could differ, so the three branches reduce to an instanceof test.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnRetryLoadStyles)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
