/*
 * Finishes the LocalVideoActivity it was built with as soon as the MediaPlayer it is registered on
 * reports the end of playback.
 */
package videohelpers;

import android.media.MediaPlayer;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.LocalVideoActivity;

/** Closes the phone player when the video ends. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final LocalVideoActivity activity;

    public VideoCompletionListener(LocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.finish();
    }
}
