/*
 * Receives playback lifecycle callbacks: resume, pause, a seek between two positions, stop and
 * end.
 */
package app.ads2;

public interface LifecycleListener {
    void onResume();
    void onPause();
    void onSeek(long fromMs, long toMs);
    void onStop();
    void onEnd();
}
