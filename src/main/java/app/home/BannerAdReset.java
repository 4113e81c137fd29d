/*
 * A BannerAdEvent subclass with no data; INSTANCE is the reusable object and its toString label is
 * "OnBannerAdReset".
 */
package app.home;



public final class BannerAdReset extends BannerAdEvent {

    public static final BannerAdReset INSTANCE = new BannerAdReset();

    public BannerAdReset() {
        super();
    }

    @Override
    public final String toString() {
        return "OnBannerAdReset";
    }

    @Override
    public final int hashCode() {
        return 1881982886;
    }

    /**
     * Any BannerAdReset equals any other, matching the fixed hashCode; null or other types give
     * false.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof BannerAdReset)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
