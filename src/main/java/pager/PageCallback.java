/*
 * Keeps the full-screen image viewer and the TV in step. Each page selection records the position
 * on the activity and refreshes the bookmark state. When a connected TV can show images, that
 * image is also sent to it.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaPlayer;
import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ImageDetailedActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;

import loaders.FolderLoader;
import media.ImageItem;

/** Page changes; case 2: ImageDetailedActivity's shown image becomes the current one and goes to the TV. */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    private final ImageDetailedActivity activity;

    public PageCallback(int index, ImageDetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.startPosition = position;
        activity.updateBookmarkState();
        ConnectableDevice device = AppConstant.connectedDevice;
        if (device != null && device.hasCapabilities("MediaPlayer.Display.Image")) {
            // The position indexes ImageActivity.imageList directly, so the pager must show that
            // list in the same order. A null URL means the web server is not running, and nothing
            // is sent.
            String url = FolderLoader.fileUrl(activity, ((ImageItem) ImageActivity.imageList.get(position)).path);
            if (url != null) {
                device.getCapability(MediaPlayer.class).displayImage(new MediaInfo.Builder(url, "image/*").setTitle("Image").build(), null);
            }
        }
    }
}
