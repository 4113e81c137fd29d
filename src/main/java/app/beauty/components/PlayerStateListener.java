/*
 * Media3 player listener that forwards each playback state change and each playback error to two
 * caller-supplied callbacks, and logs both under the VideoPlayer tag.
 */
package app.beauty.components;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function1;

/** Listener để handle player state changes và errors. */
public final class PlayerStateListener implements Player.Listener {
    public final Function1 onStateChanged;
    public final Function1 onError;

    public PlayerStateListener(
            Function1 onStateChanged,
            Function1 onError) {
        this.onStateChanged = onStateChanged;
        this.onError = onError;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
        // The raw Player state int reaches the callback before logging, so callers also see values
        // the switch below does not match.
        onStateChanged.invoke(state);

        String stateName;
        switch (state) {
            case Player.STATE_IDLE:
                stateName = "STATE_IDLE";
                break;
            case Player.STATE_BUFFERING:
                stateName = "STATE_BUFFERING";
                break;
            case Player.STATE_READY:
                stateName = "STATE_READY";
                break;
            case Player.STATE_ENDED:
                stateName = "STATE_ENDED";
                break;
            default:
                stateName = "STATE_UNKNOWN";
        }
        Log.d("VideoPlayer", "PlaybackState = ".concat(stateName));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // A null error throws NullPointerException here, before anything is logged.
        error.getClass();
        Log.e("VideoPlayer", "Playback error", error);
        Player.Listener.super.onPlayerError(error);

        // The callback gets the fixed value 10, not the PlaybackException, so the error detail
        // only appears in the log above.
        onError.invoke(10);
    }
}
