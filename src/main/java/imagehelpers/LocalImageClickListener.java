/*
 * Handles the single-image screen's two buttons by index.
 */
package imagehelpers;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.LocalImageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.fragments.casting.CastImageActivity;

/** LocalImageActivity's buttons: 0 close, 1 cast the image (CastImageActivity casts AppConstant.filePath). */
public final class LocalImageClickListener implements View.OnClickListener {
    private final LocalImageActivity activity;
    private final int index;

    public LocalImageClickListener(LocalImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 0 takes the cast branch.
        if (index == 0) {
            activity.finish();
        } else {
            // Copied first, because the next screen reads filePath rather than imagePath.
            AppConstant.filePath = AppConstant.imagePath;
            activity.startActivityFor(CastImageActivity.class);
        }
    }
}
