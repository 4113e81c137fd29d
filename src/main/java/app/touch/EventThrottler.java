/*
 * Runs an event callback only if at least 700 ms have passed since the last run returned;
 * lastEventTime starts at 0, so the first event always runs.
 */
package app.touch;

import com.velririo.billing.utils.MultipleEventsCutter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventThrottler implements MultipleEventsCutter {
    public long lastEventTime = 0;
    private static final int THRESHOLD = 700;


    @Override
    public void processEvent(Function0<Unit> event) {
        if (System.currentTimeMillis() - lastEventTime >= THRESHOLD) {
            event.invoke();
            lastEventTime = System.currentTimeMillis();
        }
    }
}
