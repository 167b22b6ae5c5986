/*
 * Playback commands and queries for a TV's player, each answering through a ResponseListener.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Stands in for ConnectSDK's MediaControl capability: playback commands and state of the TV's player. */
public interface MediaControl {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    void getDuration(DurationListener listener);

    void getPlayState(PlayStateListener listener);

    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }

    interface PositionListener extends ResponseListener<Long> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }
}
