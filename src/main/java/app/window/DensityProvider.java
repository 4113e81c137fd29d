package app.window;

import android.content.Context;

/**
 * An interface that provides the logical density used to compute the {@link w3.WindowMetrics}.
 */
public interface DensityProvider {
    /**
     * Computes the logical density.
     * @param context     the context that queries the display density
     * @return the relative density expressed as a multiplier of the baseline density.
     */
    float getDensity(Context context);
}
