/*
 * Stateless back-press event. Send the shared instance; equals treats every OnBackClicked as equal
 * anyway, and hashCode returns one fixed constant to match.
 */
package app.events;

public final class OnBackClicked extends UiEvent {
    public static final OnBackClicked instance = new OnBackClicked();
    @Override
    public final int hashCode() {
        return -28992331;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBackClicked)) {
            return false;
        }
        return true;
    }
    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
