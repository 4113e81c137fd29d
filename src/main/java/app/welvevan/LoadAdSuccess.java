/*
 * A stateless UI event held as one shared INSTANCE. Any LoadAdSuccess equals any other, and
 * toString gives the fixed label onLoadAdSuccess rather than the class name.
 */
package app.welvevan;

import app.events.UiEvent;

public final class LoadAdSuccess extends UiEvent {
    public static final LoadAdSuccess INSTANCE = new LoadAdSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof LoadAdSuccess;
        }
    }

    @Override
    public final int hashCode() {
        return 1767182008;
    }

    @Override
    public final String toString() {
        return "onLoadAdSuccess";
    }
}
