/*
 * Handles the phone audio player's two buttons by index. No path is passed along with the class,
 * so the cast screen relies on what AppConstant.filePath already holds.
 */
package listeners;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.AudioLocalActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastAudioActivity;

/** The phone audio player's buttons: 0 close, 1 cast the file at AppConstant.filePath. */
public final class AudioLocalClickListener implements View.OnClickListener {
    private final AudioLocalActivity activity;
    private final int index;

    public AudioLocalClickListener(AudioLocalActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Indexes other than 0 and 1 do nothing.
        switch (index) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.launchActivity(CastAudioActivity.class);
                break;
        }
    }
}
