package app.category;

/**
 * Both paddings are 16 dp, and changing f moves them together. The values are dp counts; Kotlin
 * callers turn them into Dp with .dp.
 */
public abstract class Dimens {
    public static final float horizontalPadding;
    public static final float verticalPadding;

    static {
        float f = 16;
        horizontalPadding = f;
        verticalPadding = f;
    }
}
