/*
 * Receives playback callbacks for start, buffering, position against duration, and download
 * progress.
 */
package app.ads2;

public interface PlaybackListener {
    void onStart();
    void onBuffer(long bufferedMs, int percent);
    void onPosition(long positionMs, long durationMs);
    void onProgressUpdate(long downloadedMs, int percent);
}
