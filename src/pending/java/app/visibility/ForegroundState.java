/*
 * Singleton listener that records when the app last moved into the foreground and, if
 * notifyEnabled is set, pushes that time to every session in viewSessions. The static initializer
 * gives it an ActivityTracker in mode 0 and an ObjectPool of size 8. onStateChanged acts only on
 * background-to-foreground transitions, and it updates the foreground flag on every call.
 */
package app.visibility;

import agents.SessionAgent;
import pooling.ObjectPool;
import sessions.AdSession;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class ForegroundState implements StateListener {
    public static final ForegroundState instance;
    public ObjectPool pool;
    public Date lastUpdated;
    public boolean notifyEnabled;
    public ActivityTracker tracker;
    public boolean foreground;

    static {
        ActivityTracker activityTracker = new ActivityTracker(0);
        ForegroundState state = new ForegroundState();
        state.pool = new ObjectPool(8);
        state.tracker = activityTracker;
        instance = state;
    }

    @Override // app.visibility.StateListener
    public final void onStateChanged(boolean foregrounded) {
        // Only a false-to-true edge counts. Repeated true calls and transitions to background just
        // update the flag.
        if (!this.foreground && foregrounded) {
            Date d = new Date();
            Date previousDate = this.lastUpdated;
            // The timestamp is accepted only if it is later than the stored one, so a clock set
            // back or a call within the same millisecond keeps the old time and notifies no one.
            if (previousDate == null || d.after(previousDate)) {
                this.lastUpdated = d;
                if (this.notifyEnabled) {
                    for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions).iterator(); iterator.hasNext(); ) {
                        AdSession adSession = (AdSession) iterator.next();
                        SessionAgent adSessionAgent = adSession.agent;
                        Date dateForAgent = this.lastUpdated;
                        // Each agent gets its own copy, so no agent can change the shared
                        // lastUpdated or another agent's date.
                        Date dateClone = dateForAgent != null ? (Date) dateForAgent.clone() : null;
                        adSessionAgent.setLastForegroundDate(dateClone);
                    }
                }
            }
        }
        this.foreground = foregrounded;
    }
}
