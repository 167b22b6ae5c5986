/*
 * Receives the result of starting audio on the TV for CastAudioActivity.
 */
package playback;

import android.widget.Toast;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastAudioActivity;

/** Keeps the control of the audio the TV now plays, or tells why it did not. */
public final class AudioPlaybackListener implements MediaPlayer.LaunchListener {
    private final CastAudioActivity activity;

    public AudioPlaybackListener(CastAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject launched) {
        // The launched media's control is handed to the activity; nothing else from the launch
        // object is kept.
        activity.setMediaControl(launched.mediaControl);
    }

    @Override
    public void onError(ServiceCommandError error) {
        // The error's message appears as a short toast; no retry is made, and the activity keeps
        // the control it had before.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
