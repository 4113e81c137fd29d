package app.window;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

import androidx.window.layout.WindowMetrics;

/**
 * Calculates {@link WindowMetrics} from the context's window manager when the context is a
 * {@link Context#isUiContext UiContext}, otherwise from the application context's window manager.
 */
public final class
 UiContextWindowMetricsCalculator implements DensityProvider, WindowMetricsComputer {

    /**
     * The default shared instance.
     */
    public static final UiContextWindowMetricsCalculator defaultInstance = new UiContextWindowMetricsCalculator();

    /**
     * A second shared instance.
     */
    public static final UiContextWindowMetricsCalculator secondaryInstance = new UiContextWindowMetricsCalculator();

    /**
     * WindowMetrics.getDensity needs API 34 or later.
     */
    @Override
    public float getDensity(Context context) {
        final WindowManager wm = context.getSystemService(WindowManager.class);
        return wm.getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowMetrics computeWindowMetrics(Context context, DensityProvider densityProvider) {
        final WindowManager wm;
        // A non-UI context falls back to the application context's WindowManager.
        if (context.isUiContext()) {
            wm = context.getSystemService(WindowManager.class);
        } else {
            wm = context.getApplicationContext().getSystemService(WindowManager.class);
        }

        // Bounds and density come from two separate getCurrentWindowMetrics calls. densityProvider
        // is not used.
        return new WindowMetrics(Objects.requireNonNull(wm.getCurrentWindowMetrics().getBounds()), wm.getCurrentWindowMetrics().getDensity());
    }
}
