/*
 * Field-less UiEvent subclass whose equals accepts any OnCloseAds and whose hashCode is constant,
 * so all instances match INSTANCE.
 */
package app.ads.events;

public final class OnCloseAds extends app.events.UiEvent {

    public static final OnCloseAds INSTANCE = new OnCloseAds();

    public OnCloseAds() {
    }

    @Override
    public String toString() {
        return "OnCloseAds";
    }

    @Override
    public int hashCode() {
        return 2044479065;
    }

    /**
     * Null fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCloseAds)) return false;
        return true;
    }
}
