/*
 * Stateless event for closing the folder bottom sheet. Use the shared instance; every
 * OnDismissFolderBottomSheet compares equal and shares one constant hash code.
 */
package app.events;

public final class OnDismissFolderBottomSheet extends UiEvent {
    public static final OnDismissFolderBottomSheet instance = new OnDismissFolderBottomSheet();
    @Override
    public final int hashCode() {
        return 172740071;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDismissFolderBottomSheet)) {
            return false;
        }
        return true;
    }
    @Override
    public final String toString() {
        return "OnDismissFolderBottomSheet";
    }
}
