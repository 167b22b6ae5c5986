/*
 * Watches the audio player's TV connection and reacts only to a disconnect, by stopping the
 * progress timer and closing the player. Ready and failed events are ignored.
 */
package listeners;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

/** Closes the audio player when its TV disconnects. */
public final class DeviceConnectionListener implements ConnectableDeviceListener {
    private final PlayerAudioActivity activity;

    public DeviceConnectionListener(PlayerAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        // The timer is stopped before finishing, so its task stops querying the TV's MediaControl
        // on behalf of a screen that is going away.
        activity.stopProgressTimer();
        activity.finish();
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
    }
}
