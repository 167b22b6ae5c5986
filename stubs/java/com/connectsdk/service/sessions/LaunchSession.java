package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.listeners.ResponseListener;

/** Stands in for ConnectSDK's LaunchSession: the media a TV was sent; closing it stops it. */
public class LaunchSession {
    private final MediaControl control;

    public LaunchSession(MediaControl control) {
        this.control = control;
    }

    public void close(ResponseListener<Object> listener) {
        // The SDK's close goes through the service instead.
        control.stop(listener);
    }
}
