/*
 * Process-wide singleton holding two session lists, sessions and viewSessions, which the
 * visibility trackers read.
 */
package app.visibility;

import java.util.ArrayList;

public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    public final ArrayList sessions = new ArrayList<>();
    public final ArrayList viewSessions = new ArrayList<>();
}
