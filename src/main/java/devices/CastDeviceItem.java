/*
 * Pairs a discovered device with the label a list shows for it; both fields are final and set
 * once.
 */
package devices;

import com.connectsdk.device.ConnectableDevice;

/** One row of a device list: a TV found by discovery, under its name. */
public final class CastDeviceItem {
    public final String name;
    public final ConnectableDevice device;

    public CastDeviceItem(String name, ConnectableDevice device) {
        this.name = name;
        this.device = device;
    }
}
