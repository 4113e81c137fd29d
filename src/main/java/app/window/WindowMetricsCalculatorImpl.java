/*
 * Computes window bounds and window metrics from the WindowManager's current window metrics for a
 * given activity or context. The class has no fields, so its two shared instances behave
 * identically.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

import androidx.window.layout.WindowMetrics;

/**
 * Calculates {@link WindowMetrics} from the current window metrics of the context's
 * {@link WindowManager}.
 */
public final class WindowMetricsCalculatorImpl implements WindowMetricsCalculator, WindowMetricsComputer {

    /**
     * The default shared instance.
     */
    public static final WindowMetricsCalculatorImpl defaultInstance = new WindowMetricsCalculatorImpl();

    /**
     * A second shared instance.
     */
    public static final WindowMetricsCalculatorImpl secondaryInstance = new WindowMetricsCalculatorImpl();

    @Override
    public Rect computeMaximumWindowBounds(Activity activity) {
        // Returns the bounds of the activity's current window as reported by its own
        // WindowManager. getCurrentWindowMetrics requires API level 30 or higher.
        return activity.getSystemService(WindowManager.class)
                .getCurrentWindowMetrics()
                .getBounds();
    }

    @Override
    public WindowMetrics computeWindowMetrics(Context context, DensityProvider densityProvider) {
        final WindowManager wm = context.getSystemService(WindowManager.class);
        // Density is read from the context's resource display metrics, while the bounds come from
        // the WindowManager's current window metrics.
        final float density = context.getResources().getDisplayMetrics().density;

        return new WindowMetrics(Objects.requireNonNull(wm.getCurrentWindowMetrics().getBounds()), density);
    }
}
