/*
 * Returns the stored percentage as a boxed fraction on each call, so a percent of 150 yields 1.5f.
 */
package app.image;

import kotlin.jvm.functions.Function0;

public final class ScaleFactorProvider implements Function0 {
    public final float percent;

    public ScaleFactorProvider(float f) {
        this.percent = f;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.percent / 100.0f);
    }
}
