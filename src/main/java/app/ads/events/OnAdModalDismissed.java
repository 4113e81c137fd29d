/*
 * A UiEvent subclass carrying no data; toString yields its plain name and INSTANCE offers one
 * reusable object.
 */
package app.ads.events;

public final class OnAdModalDismissed extends app.events.UiEvent {
    public static final OnAdModalDismissed INSTANCE = new OnAdModalDismissed();

    public OnAdModalDismissed() {
    }

    @Override
    public final String toString() {
        return "OnAdModalDismissed";
    }

    @Override
    public final int hashCode() {
        return -236539584;
    }

    /**
     * Any object of this final type is equal because there are no fields to compare; the identity
     * check only short-cuts one case of that.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnAdModalDismissed)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
