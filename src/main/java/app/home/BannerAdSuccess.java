/*
 * Stateless BannerAdEvent subclass; every instance compares equal to INSTANCE, and toString yields
 * a label prefixed with "On".
 */
package app.home;



public final class BannerAdSuccess extends BannerAdEvent {

    public static final BannerAdSuccess INSTANCE = new BannerAdSuccess();

    public BannerAdSuccess() {
        super();
    }

    @Override
    public final String toString() {
        return "OnBannerAdSuccess";
    }

    /**
     * A single constant for all instances keeps hashCode consistent with type-only equals.
     */
    @Override
    public final int hashCode() {
        return 1735045274;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof BannerAdSuccess)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
