/*
 * Stateless event for a tap on the folder control. Use the shared instance; any two
 * OnFolderClicked objects are equal and return the same constant hash.
 */
package app.events;

public final class OnFolderClicked extends UiEvent {
    public static final OnFolderClicked instance = new OnFolderClicked();
    @Override
    public final int hashCode() {
        return -1936964082;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFolderClicked)) {
            return false;
        }
        return true;
    }
    @Override
    public final String toString() {
        return "OnFolderClicked";
    }
}
