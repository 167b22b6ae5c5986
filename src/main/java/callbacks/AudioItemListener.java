/*
 * Routes a tap in the audio list by whether a TV is connected: with one, the player screen gets
 * the tapped position as an intent extra; without one, the track's path is handed on through a
 * static field.
 */
package callbacks;

import android.content.Intent;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.model.requestModel.AudioModel;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.AudioActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.AudioLocalActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.PlayerAudioActivity;

/** A track tapped in the audio list: played on the connected TV, or on the phone without one. */
public final class AudioItemListener {
    private final AudioActivity activity;

    public AudioItemListener(AudioActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int position) {
        if (AppConstant.connectedDevice != null) {
            activity.startActivity(new Intent(activity, PlayerAudioActivity.class).putExtra("position", position));
        } else {
            // The path travels in AppConstant.filePath rather than the intent, so it is set before
            // navigateTo; the position indexes the static AudioActivity.audioList.
            AppConstant.filePath = ((AudioModel) AudioActivity.audioList.get(position)).filePath;
            activity.navigateTo(AudioLocalActivity.class);
        }
    }
}
