/*
 * Device-connection listener for the video player screen: a disconnect ends the screen, while
 * readiness and connection failures are ignored.
 */
package handlers;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;

/** Closes the video player when its TV disconnects. */
public final class ConnectListener implements ConnectableDeviceListener {
    private final VideoDetailActivity activity;

    public ConnectListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        // The position timer is stopped before finishing, so it does not keep polling the TV for a
        // screen that is going away.
        activity.stopPositionTimer();
        activity.finish();
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
    }
}
