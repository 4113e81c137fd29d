/*
 * A single callback with no arguments, used to signal a video event.
 */
package app.ads2;

public interface VideoEventListener {
    void onEvent();
}
