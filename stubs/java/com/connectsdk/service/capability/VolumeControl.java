package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Stands in for ConnectSDK's VolumeControl capability: the TV's volume (0..1) and mute. */
public interface VolumeControl {
    void setVolume(float volume, ResponseListener<Object> listener);

    void getVolume(VolumeListener listener);

    void setMute(boolean isMute, ResponseListener<Object> listener);

    interface VolumeListener extends ResponseListener<Float> {
    }
}
