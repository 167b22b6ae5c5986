/*
 * Turns a volume bar's position into a volume level on the connected TV. All four bar indices take
 * the same path, and nothing is sent when no device is connected or the device offers no volume
 * control.
 */
package listeners;

import android.widget.SeekBar;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

/** The volume bars: 0 audio player, 1 video player, 2 audio cast, 3 video cast. */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final int index;

    public VolumeSeekListener(int index) {
        this.index = index;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                // The bar runs 0..max, the TV's volume 0..1.
                ConnectableDevice device = AppConstant.connectedDevice;
                VolumeControl volume = device != null ? device.getCapability(VolumeControl.class) : null;
                if (volume != null) {
                    // The float cast keeps the division from rounding down to 0: progress 40 on a
                    // bar with max 100 sends 0.4. fromUser is not checked, so a progress set from
                    // code is sent too, and the null listener drops the TV's reply.
                    volume.setVolume(progress / (float) seekBar.getMax(), null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
