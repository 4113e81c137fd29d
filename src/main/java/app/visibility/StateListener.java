/*
 * Callback that receives each foreground or background transition reported by ActivityTracker.
 */
package app.visibility;

public interface StateListener {
    void onStateChanged(boolean foregrounded);
}
