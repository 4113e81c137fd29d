/*
 * A UiEvent subclass with no data, so every object of it behaves identically; INSTANCE saves
 * creating new ones.
 */
package app.ads.events;

public final class ResetAdsWatched extends app.events.UiEvent {
    public static final ResetAdsWatched INSTANCE = new ResetAdsWatched();

    public ResetAdsWatched() {
    }

    @Override
    public final String toString() {
        return "ResetAdsWatched";
    }

    @Override
    public final int hashCode() {
        return 439966475;
    }

    /**
     * True for the same reference or any other ResetAdsWatched; false for null or other classes.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ResetAdsWatched)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
