/*
 * Receives the result of starting a video on the TV for CastVideoActivity.
 */
package playback;

import android.widget.Toast;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastVideoActivity;

/** Keeps the control of the video the TV now plays, or tells why it did not. */
public final class VideoPlaybackListener implements MediaPlayer.LaunchListener {
    private final CastVideoActivity activity;

    public VideoPlaybackListener(CastVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject launched) {
        // Only the media control from the launch result is passed on to the activity.
        activity.setMediaControl(launched.mediaControl);
    }

    @Override
    public void onError(ServiceCommandError error) {
        // A failed start shows the error's message briefly; there is no retry, and any earlier
        // control stays on the activity.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
