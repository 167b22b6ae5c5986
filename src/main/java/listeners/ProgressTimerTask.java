/*
 * Runs on the Timer that the audio player schedules. Each run sends three asynchronous queries
 * through the current MediaControl: position and play state go to the activity's listeners, and
 * duration comes back to this object. The duration reply sets the seek bar's maximum and the
 * end-time label. Nothing is asked while no media control is set.
 */
package listeners;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

import java.util.TimerTask;

import databinding.ActivityPlayerAudioBinding;

/** Each second asks the TV for position, length and play state; shows the length itself. */
public final class ProgressTimerTask extends TimerTask implements MediaControl.DurationListener {
    private final PlayerAudioActivity activity;

    public ProgressTimerTask(PlayerAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read once into a local, so the null check and the three calls all use the same reference
        // even if the field changes during the run.
        MediaControl control = activity.mediaControl;
        if (control != null) {
            control.getPosition(activity.positionListener);
            control.getDuration(this);
            control.getPlayState(activity.playerListener);
        }
    }

    @Override
    public void onSuccess(Long duration) {
        ActivityPlayerAudioBinding binding = activity.getBinding();
        // The Long is truncated to int, the same way the position listener fills the bar's
        // progress.
        binding.seekBarcustom.setMax(duration.intValue());
        binding.endCurrent.setText(PlayerAudioActivity.formatTime(activity, duration));
    }

    @Override
    public void onError(ServiceCommandError error) {
    }
}
