/*
 * Has no addCapability methods, so the capabilities are fixed at construction.
 */
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

/** Stands in for ConnectSDK's CapabilityFilter: a device passes when it has all these capabilities. */
public class CapabilityFilter {
    private final String[] capabilities;

    public CapabilityFilter(String... capabilities) {
        this.capabilities = capabilities;
    }

    boolean matches(ConnectableDevice device) {
        return device.hasCapabilities(capabilities);
    }
}
