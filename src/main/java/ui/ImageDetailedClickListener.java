/*
 * Carries out one image viewer control per listener, picked by the index given at construction and
 * acted on through the activity's pager. The bookmark case reads the shown page's path from the
 * shared ImageActivity.imageList and writes the changed list back through the activity's
 * sessionManager. Play and pause replace or cancel the activity's autoPlayTimer, and previous and
 * next move the pager one page.
 */
package ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.ImageDetailedActivity;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.images.ImageActivity;

import java.util.ArrayList;

import media.ImageItem;

/** ImageDetailedActivity's buttons: 0 bookmark toggle, 1 play, 2 pause, 3 previous, 4 next, 5 close. */
public final class ImageDetailedClickListener implements View.OnClickListener {
    private final ImageDetailedActivity activity;
    private final int index;

    public ImageDetailedClickListener(ImageDetailedActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 pager = activity.getBinding().viewPager;
        switch (index) {
            case 0:
                // The bound check skips the toggle when the pager's index has no item, for example
                // page 5 of a 5-item list.
                if (ImageActivity.imageList != null && pager.getCurrentItem() < ImageActivity.imageList.size()) {
                    String path = ((ImageItem) ImageActivity.imageList.get(pager.getCurrentItem())).path;
                    ArrayList<String> bookmarks = activity.sessionManager.getBookmarkPhotos();
                    // remove returns false when the path was not bookmarked, so this one call both
                    // unbookmarks and detects the case where it must be added.
                    if (!bookmarks.remove(path)) {
                        bookmarks.add(path);
                    }
                    activity.sessionManager.setBookmarkPhotos(bookmarks);
                    activity.updateBookmarkState();
                }
                break;
            case 1:
                if (activity.autoPlayTimer != null) {
                    activity.autoPlayTimer.cancel();
                }
                // The earlier timer is cancelled first so a second press does not leave it running
                // alongside the new one.
                activity.autoPlayTimer = new AutoPlayTimer(activity);
                activity.autoPlayTimer.start();
                break;
            case 2:
                if (activity.autoPlayTimer != null) {
                    activity.autoPlayTimer.cancel();
                }
                break;
            case 3:
                // ViewPager2 clamps setCurrentItem to its adapter's range, so previous on the
                // first page and next on the last stay put.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                break;
            case 4:
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
