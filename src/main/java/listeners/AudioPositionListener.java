/*
 * Takes each position reply that the progress timer requests from the TV's MediaControl and copies
 * it into the audio player screen. The raw value goes into lastPosition, which is the base for the
 * skip buttons' 300000 step, and is also used to move the seek bar and fill the current-time
 * label. Errors are ignored, so the display keeps its last value.
 */
package listeners;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

import databinding.ActivityPlayerAudioBinding;

/** The TV's playback position: kept for the 5-minute jumps and shown on the seek bar. */
public final class AudioPositionListener implements MediaControl.PositionListener {
    private final PlayerAudioActivity activity;

    public AudioPositionListener(PlayerAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Long position) {
        activity.lastPosition = position;
        ActivityPlayerAudioBinding binding = activity.getBinding();
        // intValue truncates the Long, and the bar's maximum is set the same way from the
        // duration, so progress and max share one scale.
        binding.seekBarcustom.setProgress(position.intValue());
        binding.timeCurrent.setText(PlayerAudioActivity.formatTime(activity, position));
    }

    @Override
    public void onError(ServiceCommandError error) {
    }
}
