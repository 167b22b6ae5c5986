/*
 * A device wraps exactly one DLNAService, fixed at construction, and connecting it is a single
 * status request rather than ConnectSDK's connection of each service.
 */
package com.connectsdk.device;

import com.connectsdk.service.DLNAService;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for ConnectSDK's ConnectableDevice: a TV found by discovery, with the name, model,
 * address and capabilities it announced, and the service that sends it commands.
 */
public class ConnectableDevice {
    private final String ipAddress;
    private final String friendlyName;
    private final String modelName;
    private final List<String> capabilities;
    private final DLNAService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, List<String> capabilities,
                             DLNAService service) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.capabilities = capabilities;
        this.service = service;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    /** "X.Any" matches any capability of group X. */
    public boolean hasCapability(String capability) {
        if (capability.endsWith(".Any")) {
            String group = capability.substring(0, capability.length() - 3);
            for (String own : capabilities) {
                if (own.startsWith(group)) {
                    return true;
                }
            }
            return false;
        }
        return capabilities.contains(capability);
    }

    public boolean hasCapabilities(String... capabilities) {
        for (String capability : capabilities) {
            if (!hasCapability(capability)) {
                return false;
            }
        }
        return true;
    }

    /** The service as the given capability interface, or null if the TV announced none of that group. */
    public <T> T getCapability(Class<T> type) {
        return type.isInstance(service) && hasCapability(type.getSimpleName() + ".Any") ? type.cast(service) : null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        listeners.add(listener);
    }

    /** Asks the TV for its state; listeners hear onDeviceReady when it answers. */
    public void connect() {
        service.getStatus(new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object status) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceReady(ConnectableDevice.this);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onConnectionFailed(ConnectableDevice.this, error);
                }
            }
        });
    }

    /**
     * Only notifies listeners and sends the TV nothing, whereas ConnectSDK's disconnect also
     * disconnects the device's services.
     */
    public void disconnect() {
        for (ConnectableDeviceListener listener : listeners) {
            listener.onDeviceDisconnected(this);
        }
    }
}
