/*
 * Receives the position replies requested by the polling task and feeds each one into the player
 * screen's state and its seek bar and time label.
 */
package handlers;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;

import databinding.ActivityVideoDetailedBinding;

/** The TV's playback position: kept for the 5-minute jumps and shown on the seek bar. */
public final class MediaListener implements MediaControl.PositionListener {
    private final VideoDetailActivity activity;

    public MediaListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Long position) {
        // Stored for VideoDetailClickListener, whose back and forward seeks add or subtract five
        // minutes from this value.
        activity.lastPositionMs = position;
        ActivityVideoDetailedBinding binding = activity.getBinding();
        // Progress is in milliseconds, the same unit PositionTimerTask uses for the seek bar's
        // max, so 90000 out of 180000 shows half full.
        binding.seekBarcustom.setProgress(position.intValue());
        binding.timeCurrent.setText(VideoDetailActivity.formatTime(activity, position));
    }

    @Override
    public void onError(ServiceCommandError error) {
    }
}
