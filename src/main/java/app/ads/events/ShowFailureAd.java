/*
 * A UiEvent subclass holding no state; all instances compare equal, and INSTANCE is the shared
 * one.
 */
package app.ads.events;

public final class ShowFailureAd extends app.events.UiEvent {
    public static final ShowFailureAd INSTANCE = new ShowFailureAd();

    public ShowFailureAd() {
    }

    @Override
    public final String toString() {
        return "ShowFailureAd";
    }

    /**
     * Same fixed value for every instance, as required when equals holds between all of them.
     */
    @Override
    public final int hashCode() {
        return -1139393074;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ShowFailureAd)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
