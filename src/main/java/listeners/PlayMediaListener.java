/*
 * Callback for a playMedia request sent to the TV. On success it stores the launch session, which
 * the stop button later closes, and the media control, which the play, pause and seek buttons use,
 * then starts the progress timer. On failure it shows the error message as a short toast.
 */
package listeners;

import android.widget.Toast;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

/** The TV's answer to playMedia: keeps the session and its controls, then follows the playback. */
public final class PlayMediaListener implements MediaPlayer.LaunchListener {
    private final PlayerAudioActivity activity;

    public PlayMediaListener(PlayerAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        activity.launchSession = object.launchSession;
        activity.mediaControl = object.mediaControl;
        // The timer starts only after mediaControl is set, since its task skips every query while
        // that field is null.
        activity.startProgressTimer();
    }

    @Override
    public void onError(ServiceCommandError error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
