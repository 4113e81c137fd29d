package app.image2;

public enum PreferredBitmapConfig {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    /**
     * ARGB_8888 is the default. RGB_565 halves memory but has no alpha.
     */
    public static final PreferredBitmapConfig DEFAULT = PREFER_ARGB_8888;

    private PreferredBitmapConfig() {
    }
}
