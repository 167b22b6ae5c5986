/*
 * Holds the view type value 1, the only row type defined.
 */
package types;

/** Row types of adapters.CastDeviceAdapter. */
public final class DeviceItemType {
    public static final int DEVICE = 1;
}
