/*
 * Turns a list tap into the screen that shows the item, the index given at construction choosing
 * where the items live: a fragment's paths, the saved recent list, or the static lists of the
 * image and video screens. Files opened on the phone are handed over through static AppConstant
 * path fields, while TV screens get only a position extra; for recent videos the static video list
 * is rebuilt first so that position matches.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.AudioLocalActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ImageDetailedActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.RecentVideosActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.VideoDetailActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.LocalImageActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.AllVideoActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.video.LocalVideoActivity;

import fragments.PhotosFragment;
import com.connectsdk.core.MediaInfo;
import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import loaders.FolderLoader;
import media.ImageItem;
import model.VideoItem;

/**
 * A tapped list item, one case per index: 0, 1, 2 a bookmarked photo, video, audio; 6 a recent
 * video; 7 an image of ImageActivity; 8 a video of AllVideoActivity. While a TV is connected images
 * and videos open in the screens that show them there, else on the phone.
 */
public final class ItemCallback implements Function1<Integer, Unit> {
    private final int index;
    private final Object target;

    public ItemCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Unit invoke(Integer position) {
        // Unknown indexes, 3 to 5 included, do nothing.
        switch (index) {
            case 0:
            case 1:
            case 2:
                PhotosFragment fragment = (PhotosFragment) target;
                // For the bookmark tabs the index doubles as the file kind: 0 photo, 1 video, 2
                // audio.
                open(fragment.requireActivity(), index, fragment.paths.get(position));
                break;
            case 6:
                ArrayList<String> recent = ((RecentVideosActivity) target).sessionManager.getBookmarkRecent();
                if (AppConstant.connectedDevice != null) {
                    // The video list is replaced by one built from the recent paths in order, so
                    // position keeps its meaning, e.g. position 2 is the third recent path.
                    AllVideoActivity.videoList = new ArrayList<>();
                    for (String path : recent) {
                        // Each entry gets a MediaInfo with a URL for the file from
                        // FolderLoader.fileUrl, the type video/mp4 whatever the file, and the file
                        // name as title.
                        AllVideoActivity.videoList.add(new VideoItem(path, new MediaInfo.Builder(FolderLoader.fileUrl((Activity) target, path), "video/mp4").setTitle(new File(path).getName()).build()));
                    }
                    showOnTv((Activity) target, VideoDetailActivity.class, position);
                } else {
                    // Without a TV the recent video opens on the phone as kind 1.
                    open((Activity) target, 1, recent.get(position));
                }
                break;
            case 7:
                if (AppConstant.connectedDevice != null) {
                    showOnTv((Activity) target, ImageDetailedActivity.class, position);
                } else {
                    open((Activity) target, 0, ((ImageItem) ImageActivity.imageList.get(position)).path);
                }
                break;
            case 8:
                if (AppConstant.connectedDevice != null) {
                    showOnTv((Activity) target, VideoDetailActivity.class, position);
                } else {
                    open((Activity) target, 1, ((VideoItem) AllVideoActivity.videoList.get(position)).path);
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the position travels in the intent.
     */
    private static void showOnTv(Activity activity, Class<?> screen, int position) {
        activity.startActivity(new Intent(activity, screen).putExtra("position", position));
    }

    /** Opens a photo (kind 0), video (1) or audio (2) file in its screen on the phone. */
    private static void open(Activity activity, int kind, String path) {
        if (kind == 0) {
            // Only the field for the chosen kind is written; the other two keep whatever they
            // held.
            AppConstant.imagePath = path;
        } else if (kind == 1) {
            AppConstant.videoPath = path;
        } else {
            AppConstant.filePath = path;
        }
        activity.startActivity(new Intent(activity,
                kind == 0 ? LocalImageActivity.class : kind == 1 ? LocalVideoActivity.class : AudioLocalActivity.class));
    }
}
