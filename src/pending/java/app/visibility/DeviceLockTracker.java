/*
 * Keeps a single global lock state made of two flags and tells every registered session's web view
 * when the combined state flips between locked and unlocked. updateLockState compares the old and
 * new combined states and sends one setDeviceLockState bridge call per session whose view is still
 * held.
 */
package app.visibility;

import agents.SessionAgent;
import sessions.AdSession;
import views.WeakViewHolder;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class DeviceLockTracker {
    public static final DeviceLockTracker instance;

    public WeakReference viewRef;
    public boolean keyguardLocked;
    public boolean userLocked;

    static {
        DeviceLockTracker tracker = new DeviceLockTracker();
        tracker.keyguardLocked = false;
        tracker.userLocked = false;
        instance = tracker;
    }

    /**
     * Example: stored (false, false), call (true, false): the combined state goes from unlocked to
     * locked, so "locked" is sent. A following (true, true) leaves it locked, so nothing is sent.
     */
    public final void updateLockState(boolean keyguard, boolean user) {
        if ((user || keyguard) != (this.userLocked || this.keyguardLocked)) {
            for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.instance.sessions).iterator(); iterator.hasNext(); ) {
                AdSession adSession = (AdSession) iterator.next();
                SessionAgent adSessionAgent = adSession.agent;
                boolean z = user || keyguard;
                // Sessions whose weakly held view has been cleared are skipped.
                if (((WeakViewHolder) adSessionAgent.viewHolder).get() != null) {
                    OmidBridge.instance.internalCallBridge(adSessionAgent.getWebView(), "setDeviceLockState", new Object[]{z ? "locked" : "unlocked"});
                }
            }
        }
        // Both flags are always stored, even when no message was sent, so the next comparison
        // starts from the latest values.
        this.keyguardLocked = keyguard;
        this.userLocked = user;
    }
}
