/*
 * Singleton back-click event for the category detail screen, which StyleViewModel.handleEvent
 * turns into a ConfirmAction.
 */
package app.category;

public final class OnBackClicked implements CategoryDetailEvent {
    public static final OnBackClicked instance = new OnBackClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any OnBackClicked compares equal, which keeps equals consistent with the constant
        // hashCode.
        if (!(obj instanceof OnBackClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1047683407;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
