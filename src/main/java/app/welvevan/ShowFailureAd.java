/*
 * A data-free UI event held as one shared INSTANCE. Equality checks only the type, so the hash
 * code and label are fixed values.
 */
package app.welvevan;

import app.events.UiEvent;

public final class ShowFailureAd extends UiEvent {
    public static final ShowFailureAd INSTANCE = new ShowFailureAd();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowFailureAd;
        }
    }

    @Override
    public final int hashCode() {
        return 679291437;
    }

    @Override
    public final String toString() {
        return "ShowFailureAd";
    }
}
