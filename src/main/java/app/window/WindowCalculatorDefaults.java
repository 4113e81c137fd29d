/*
 * Holds a singleton instance and a log tag taken from WindowMetricsCalculator's simple class name.
 */
package app.window;

public final class WindowCalculatorDefaults {

    public static final WindowCalculatorDefaults INSTANCE = new WindowCalculatorDefaults();

    public static final String TAG = WindowMetricsCalculator.class.getSimpleName();
}
