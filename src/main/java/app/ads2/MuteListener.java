/*
 * Receives the new mute state through a single boolean callback.
 */
package app.ads2;

public interface MuteListener {
    void onMuteChanged(boolean muted);
}
