/*
 * Serves as the connection listener for the device list screens and records the result in
 * AppConstant's connected device and flag.
 */
package ui;

import android.app.Activity;
import android.widget.Toast;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

/** A device list screen's connection listener: a TV that is ready becomes the connected one and the list closes. */
public final class DeviceListener implements ConnectableDeviceListener {
    private final Activity activity;

    public DeviceListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
        AppConstant.connectedDevice = device;
        AppConstant.isConnected = true;
        // Finishing returns the user to the screen that opened the list, now with a device set.
        activity.finish();
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        // A disconnect clears the state only for the device currently held, so a different TV
        // dropping off leaves it alone.
        if (AppConstant.connectedDevice == device) {
            AppConstant.connectedDevice = null;
            AppConstant.isConnected = false;
        }
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        // A failed connection only shows its message; the list stays open so another device can be
        // picked.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
