package app.window;

import android.content.Context;

import androidx.window.layout.WindowMetrics;

/**
 * A class that computes the {@link WindowMetrics}. The implementation may work with different
 * contexts, e.g. the {@link android.app.Activity} or the application.
 */
public interface WindowMetricsComputer {
    /**
     * Computes the window metrics from the specific window-associated {@code context} and
     * the specific {@link DensityProvider implementation}.
     * @param context         the context which can be associated with a window
     * @param densityProvider the provider to compute the logical density.
     */
    WindowMetrics computeWindowMetrics(Context context, DensityProvider densityProvider);
}
