/*
 * Stateless UiEvent subclass providing a shared INSTANCE; its equality, hash and string form
 * depend only on the type.
 */
package app.ads.events;

public final class OnGenerateClicked extends app.events.UiEvent {
    public static final OnGenerateClicked INSTANCE = new OnGenerateClicked();

    public OnGenerateClicked() {
    }

    @Override
    public final String toString() {
        return "OnGenerateClicked";
    }

    @Override
    public final int hashCode() {
        return -879131887;
    }

    /**
     * Same result whether other is INSTANCE or a new OnGenerateClicked; only a different type or
     * null yields false.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnGenerateClicked)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
