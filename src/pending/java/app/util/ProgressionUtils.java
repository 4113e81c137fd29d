/*
 * Finds where an arithmetic progression from start stops at or before end, using remainders
 * shifted into 0 to |step|-1 so that negative values still line up with the step.
 */
package app.util;

import common.IntHolder;

public abstract class ProgressionUtils {
    public static final IntHolder DEFAULT_HOLDER = new IntHolder(0);

    // Last value reached when stepping from start toward end by step.
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            // Example: start 0, end 10, step 3 gives endMod 1, startMod 0, diff 1, result 9.
            int endRem = end % step;
            int endMod = endRem < 0 ? endRem + step : endRem;
            int startRem = start % step;
            int diff = (endMod - (startRem < 0 ? startRem + step : startRem)) % step;
            return end - (diff < 0 ? diff + step : diff);
        }
        if (step >= 0) {
            androidx.media3.exoplayer.source.chunk.a.i("Step is zero.");
            return 0;
        }
        if (start <= end) {
            return end;
        }
        // Negative steps mirror this: start 10, end 0, step -3 gives startMod 1, endMod 0, diff 1,
        // result 1.
        int negStep = -step;
        int startRem = start % negStep;
        int startMod = startRem < 0 ? startRem + negStep : startRem;
        int endRem = end % negStep;
        int diff = (startMod - (endRem < 0 ? endRem + negStep : endRem)) % negStep;
        return (diff < 0 ? diff + negStep : diff) + end;
    }
}
