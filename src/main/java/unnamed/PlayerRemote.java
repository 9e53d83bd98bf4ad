/*
 * Binder interface for controlling a player from another process. It covers play, pause and stop,
 * mute, a callback hook, and queries for state, speed, pitch, volume and readiness.
 */
package unnamed;

import android.os.IInterface;

public interface PlayerRemote extends IInterface {
    void stop();

    void play();

    void pause();

    void setMuted(boolean muted);

    void setCallback(VideoLifecycleCallbacksProxy callbacks);

    VideoLifecycleCallbacksProxy getCurrentTrack();

    int getState();

    boolean isLooping();

    float getPitch();

    float getSpeed();

    boolean isPlaying();

    float getVolume();

    boolean isReady();
}
