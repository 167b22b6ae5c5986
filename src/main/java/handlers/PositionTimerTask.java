/*
 * A TimerTask that, on each run, sends three asynchronous queries to the player's current media
 * control. The replies go to the screen's position and play-state listeners and to this object,
 * which also serves as the duration listener.
 */
package handlers;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;

import java.util.TimerTask;

import databinding.ActivityVideoDetailedBinding;

/** Each second asks the TV for position, length and play state; shows the length itself. */
public final class PositionTimerTask extends TimerTask implements MediaControl.DurationListener {
    private final VideoDetailActivity activity;

    public PositionTimerTask(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MediaControl control = activity.mediaControl;
        // While no media control is set, a run sends nothing.
        if (control != null) {
            control.getPosition(activity.mediaListener);
            control.getDuration(this);
            control.getPlayState(activity.playerListener);
        }
    }

    @Override
    public void onSuccess(Long duration) {
        ActivityVideoDetailedBinding binding = activity.getBinding();
        // The max is the length in milliseconds, matching the unit MediaListener uses for
        // progress.
        binding.seekBarcustom.setMax(duration.intValue());
        binding.endCurrent.setText(VideoDetailActivity.formatTime(activity, duration));
    }

    @Override
    public void onError(ServiceCommandError error) {
    }
}
