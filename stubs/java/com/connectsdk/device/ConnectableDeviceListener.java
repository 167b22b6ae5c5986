/*
 * Lacks ConnectSDK's onPairingRequired and onCapabilityUpdated callbacks.
 */
package com.connectsdk.device;

import com.connectsdk.service.command.ServiceCommandError;

/** Stands in for ConnectSDK's ConnectableDeviceListener: connection news of one TV, on the main thread. */
public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);

    void onConnectionFailed(ConnectableDevice device, ServiceCommandError error);
}
