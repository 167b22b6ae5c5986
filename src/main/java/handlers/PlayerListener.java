/*
 * Turns each play-state reply from the polling task into the player's button state, so that
 * exactly one of pause and play is visible.
 */
package handlers;

import android.view.View;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;

import databinding.ActivityVideoDetailedBinding;

/** The TV's play state: shows pause while it plays and play otherwise. */
public final class PlayerListener implements MediaControl.PlayStateListener {
    private final VideoDetailActivity activity;

    public PlayerListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MediaControl.PlayStateStatus status) {
        // Only Playing counts as playing; a paused, buffering, idle, finished or unknown status
        // all show the play button.
        boolean playing = status == MediaControl.PlayStateStatus.Playing;
        ActivityVideoDetailedBinding binding = activity.getBinding();
        binding.pause.setVisibility(playing ? View.VISIBLE : View.GONE);
        binding.play.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    /**
     * A failed query leaves the buttons as they were until the next poll's reply.
     */
    @Override
    public void onError(ServiceCommandError error) {
    }
}
