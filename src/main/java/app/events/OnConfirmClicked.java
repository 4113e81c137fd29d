/*
 * Stateless confirm-click event. Send the shared instance; equals accepts any OnConfirmClicked,
 * and hashCode is a fixed constant so equal objects hash alike.
 */
package app.events;

public final class OnConfirmClicked extends UiEvent {
    public static final OnConfirmClicked instance = new OnConfirmClicked();
    @Override
    public final int hashCode() {
        return 20381106;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnConfirmClicked)) {
            return false;
        }
        return true;
    }
    @Override
    public final String toString() {
        return "OnConfirmClicked";
    }
}
