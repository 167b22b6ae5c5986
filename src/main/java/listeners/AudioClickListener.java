/*
 * Handles the audio list screen's three buttons by index, calling the screen's own methods
 * directly.
 */
package listeners;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.AudioActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.CastActivity;

/** AudioActivity's buttons: 0 filter (all audio again), 1 close, 2 cast (find a TV). */
public final class AudioClickListener implements View.OnClickListener {
    private final AudioActivity activity;
    private final int index;

    public AudioClickListener(AudioActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Indexes other than 0, 1 and 2 do nothing.
        switch (index) {
            case 0:
                activity.initView();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.startActivityFor(CastActivity.class);
                break;
        }
    }
}
