package app.window;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowMetricsCalculator {

    /**
     * Obtain the bounds of the current window of the given Activity.
     * @param activity provide the window bounds with associated Activity context for calculation
     * @return bounds of the window in device pixels
     */
    Rect computeMaximumWindowBounds(Activity activity);

    /**
     * The shared defaults holder, the same object as WindowCalculatorDefaults.INSTANCE.
     */
    WindowCalculatorDefaults DEFAULT = WindowCalculatorDefaults.INSTANCE;
}
