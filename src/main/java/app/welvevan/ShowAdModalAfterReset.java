/*
 * A data-free UI event held as one shared INSTANCE. Any two instances compare equal by type, which
 * lets the hash and label be constants.
 */
package app.welvevan;

import app.events.UiEvent;

public final class ShowAdModalAfterReset extends UiEvent {
    public static final ShowAdModalAfterReset INSTANCE = new ShowAdModalAfterReset();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowAdModalAfterReset;
        }
    }

    @Override
    public final int hashCode() {
        return 572284829;
    }

    @Override
    public final String toString() {
        return "ShowAdModalAfterReset";
    }
}
