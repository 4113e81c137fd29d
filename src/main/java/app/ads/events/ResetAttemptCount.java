/*
 * Field-less UiEvent subclass; equals tests the type only and hashCode returns one constant, so
 * all instances, including INSTANCE, are interchangeable.
 */
package app.ads.events;

public final class ResetAttemptCount extends app.events.UiEvent {
    public static final ResetAttemptCount INSTANCE = new ResetAttemptCount();

    public ResetAttemptCount() {
    }

    @Override
    public final String toString() {
        return "ResetAttemptCount";
    }

    @Override
    public final int hashCode() {
        return -174819537;
    }

    /**
     * Because the class is final, instanceof here matches exactly this type and never a subclass.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ResetAttemptCount)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
