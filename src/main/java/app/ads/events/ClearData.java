/*
 * A field-less UiEvent subclass whose instances are interchangeable; INSTANCE is a shared
 * ready-made value.
 */
package app.ads.events;

public final class ClearData extends app.events.UiEvent {

    public static final ClearData INSTANCE = new ClearData();

    public ClearData() {
    }

    @Override
    public final String toString() {
        return "ClearData";
    }

    @Override
    public final int hashCode() {
        return 1025263509;
    }

    /**
     * Equality depends only on the runtime type, so a freshly constructed ClearData equals
     * INSTANCE, and the constant hashCode keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ClearData)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
