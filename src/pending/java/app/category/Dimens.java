package app.category;

import androidx.compose.ui.unit.Dp;

/**
 * Both paddings are 16 dp, and changing f moves them together.
 */
public abstract class Dimens {
    public static final float horizontalPadding;
    public static final float verticalPadding;

    static {
        float f = 16;
        horizontalPadding = Dp.constructor_impl(f);
        verticalPadding = Dp.constructor_impl(f);
    }
}
