/*
 * ActivityTracker subclass that forwards foreground changes to each live session's web view and
 * counts a focused ad view as foreground. onStateChanged sends a setState bridge call per session,
 * and hasFocus lets onActivityStopped keep the app foreground while any view session's view has
 * window focus.
 */
package app.visibility;

import agents.SessionAgent;
import sessions.AdSession;
import views.WeakViewHolder;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

public final class WebViewFocusTracker extends ActivityTracker {
    public static final WebViewFocusTracker instance = new WebViewFocusTracker(0);

    public WebViewFocusTracker(int mode) {
        super(mode);
    }

    @Override
    public final void onStateChanged(boolean foregrounded) {
        // Example: foregrounded true for a session with id "s1" sends
        // omidBridge.setState("foregrounded","s1"). Sessions whose view holder is empty are
        // skipped.
        for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.instance.sessions).iterator(); iterator.hasNext(); ) {
            AdSession adSession = (AdSession) iterator.next();
            SessionAgent adSessionAgent = adSession.agent;
            WeakViewHolder weakViewHolder = (WeakViewHolder) adSessionAgent.viewHolder;
            if (weakViewHolder.get() != null) {
                String adSessionId = (String) adSessionAgent.sessionId;
                OmidBridge.instance.internalCallBridge(adSessionAgent.getWebView(), "setState", foregrounded ? "foregrounded" : "backgrounded", adSessionId);
            }
        }
    }

    @Override
    public final boolean hasFocus() {
        // Stops at the first view with window focus. Cleared weak references and an empty list
        // both yield false.
        Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions).iterator();
        boolean viewWithFocusFound = false;
        while (true) {
            if (it.hasNext()) {
                View v = (View) ((AdSession) it.next()).viewRef.get();
                if (v != null && v.hasWindowFocus()) {
                    viewWithFocusFound = true;
                    break;
                }
            } else {
                break;
            }
        }
        return viewWithFocusFound;
    }
}
