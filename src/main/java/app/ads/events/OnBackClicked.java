/*
 * Stateless UiEvent subclass: no fields, a fixed hashCode and type-only equality make every
 * instance equivalent to INSTANCE.
 */
package app.ads.events;

public final class OnBackClicked extends app.events.UiEvent {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    public OnBackClicked() {
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }

    @Override
    public final int hashCode() {
        return 90216159;
    }

    /**
     * Returns false for null and for any other type, since instanceof is false for null.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnBackClicked)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
