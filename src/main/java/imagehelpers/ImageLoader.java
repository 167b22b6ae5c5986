/*
 * Collects media items and folder names for the image browser or the video browser, then hands
 * both to that screen. The folders list is passed into FolderLoader.items during doInBackground
 * and read back in onPostExecute, so it is filled before it is copied.
 */
package imagehelpers;

import android.app.Activity;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.AllVideoActivity;

import java.util.ArrayList;

import loaders.FolderLoader;
import tasks.LoadTask;

/** Loads all the phone's images (ImageActivity) or videos (AllVideoActivity) and their folders. */
public final class ImageLoader extends LoadTask {
    private final Activity activity;
    /**
     * A raw list shared between the loading step and the result step; each new loader starts with
     * it empty.
     */
    private final ArrayList folders = new ArrayList<>();

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground() {
        return FolderLoader.items(activity, activity, null, folders);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Any activity that is not an ImageActivity is treated as an AllVideoActivity.
        if (activity instanceof ImageActivity) {
            ImageActivity imageActivity = (ImageActivity) activity;
            // Results are appended, not replaced, so items from a second loader pile up after the
            // first ones for as long as the static list is not cleared.
            ImageActivity.imageList.addAll((ArrayList) result);
            imageActivity.folderList.addAll(folders);
            imageActivity.imageAdapter.notifyDataSetChanged();
        } else {
            AllVideoActivity videoActivity = (AllVideoActivity) activity;
            AllVideoActivity.videoList.addAll((ArrayList) result);
            videoActivity.folderList.addAll(folders);
            videoActivity.videoAdapter.notifyDataSetChanged();
        }
    }
}
