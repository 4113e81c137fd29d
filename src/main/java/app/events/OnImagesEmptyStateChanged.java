/*
 * Event that carries whether the image list is empty, with value equality on isEmpty alone. Two
 * events built with true are equal and both hash to Boolean.hashCode(true), while a true event
 * never equals a false one.
 */
package app.events;

public final class OnImagesEmptyStateChanged extends UiEvent {
    public final boolean isEmpty;
    public OnImagesEmptyStateChanged(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
    @Override
    public final String toString() {
        return "OnImagesEmptyStateChanged(isEmpty=" + isEmpty + ")";
    }
    @Override
    public final int hashCode() {
        return Boolean.hashCode(isEmpty);
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnImagesEmptyStateChanged)) {
            return false;
        }
        OnImagesEmptyStateChanged changed = (OnImagesEmptyStateChanged) other;
        return isEmpty == changed.isEmpty;
    }
}
