/*
 * Handles the phone video player's two controls, the index fixed at construction: 0 closes the
 * activity, 1 sends the playing video on to the cast screen.
 */
package videohelpers;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.LocalVideoActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastVideoActivity;

/** The phone player's buttons: 0 close, 1 cast the video (CastVideoActivity reads filePath). */
public final class LocalVideoClickListener implements View.OnClickListener {
    private final LocalVideoActivity activity;
    private final int index;

    public LocalVideoClickListener(LocalVideoActivity activity, int index) {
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
                // The copy comes before the launch so the shared field already holds this video
                // when the cast screen starts.
                AppConstant.filePath = AppConstant.videoPath;
                activity.launchActivity(CastVideoActivity.class);
                break;
        }
    }
}
