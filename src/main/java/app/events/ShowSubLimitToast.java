/*
 * Stateless event requesting the subscription-limit toast. Send the shared instance; equals
 * accepts any ShowSubLimitToast, and hashCode is one fixed constant.
 */
package app.events;

public final class ShowSubLimitToast extends UiEvent {
    public static final ShowSubLimitToast instance = new ShowSubLimitToast();
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSubLimitToast)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return -249695222;
    }
    @Override
    public final String toString() {
        return "ShowSubLimitToast";
    }
}
