/*
 * Field-less subclass of BannerAdEvent; instances are equal by type alone and share a constant
 * hash, so INSTANCE and new objects are interchangeable.
 */
package app.home;



public final class BannerAdFailed extends BannerAdEvent {

    public static final BannerAdFailed INSTANCE = new BannerAdFailed();

    public BannerAdFailed() {
        super();
    }

    /**
     * The label carries an "On" prefix that the class name lacks.
     */
    @Override
    public final String toString() {
        return "OnBannerAdFailed";
    }

    @Override
    public final int hashCode() {
        return -2135608122;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof BannerAdFailed)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
