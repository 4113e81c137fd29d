/*
 * Declares the controls of a video player. These cover attaching a render target, transport
 * actions such as prepare, start, pause, seek, stop and release, and queries for position,
 * duration, buffering, state, bitrate and frames. It also covers a playback listener, a surface
 * controller, speed changes and result reporting.
 */
package app.ads2;

import w7.PlayerState;

public interface VideoPlayer {
    boolean attachSurface(com.bykv.vk.openvk.shy.shy.shy.vve.b target);
    void seekTo(long positionMs);
    long getPosition();
    long getDuration();
    PlayerState getState();
    void start();
    void pause();
    void stop();
    void release();
    void prepare();
    void resume();
    boolean isPlaying();
    boolean isReady();
    long getBufferedPosition();
    void setListener(PlaybackListener listener);
    VideoSurface getController();
    boolean isMuted();
    int getBitrate();
    int getFrameCount();
    boolean setSpeed(float speed);
    void reportResult(boolean success, String reason);
}
