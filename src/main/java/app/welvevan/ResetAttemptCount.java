/*
 * A data-free UI event held as one shared INSTANCE. Any two ResetAttemptCount objects compare
 * equal, so the hash and the label never vary.
 */
package app.welvevan;

import app.events.UiEvent;

public final class ResetAttemptCount extends UiEvent {
    public static final ResetAttemptCount INSTANCE = new ResetAttemptCount();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ResetAttemptCount;
        }
    }

    @Override
    public final int hashCode() {
        return -1042277362;
    }

    @Override
    public final String toString() {
        return "ResetAttemptCount";
    }
}
