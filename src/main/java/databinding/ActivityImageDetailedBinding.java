/*
 * Bundles one screen's views so callers reach each one by field instead of looking it up. The
 * constructor stores each reference once, and getRoot returns the outer LinearLayout. Nothing is
 * searched or checked here, so whoever builds the binding must pass views already found in the
 * inflated tree.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityImageDetailedBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backImage;
    public final ImageView ivBookmark;
    public final ImageView ivClose;
    /**
     * ivDownload is a Spinner, not an ImageView, so code that handles it must use Spinner's
     * selection API rather than image calls.
     */
    public final Spinner ivDownload;
    public final ImageView nextImage;
    public final ImageView pauseImage;
    public final ImageView playImage;
    public final ViewPager2 viewPager;

    public ActivityImageDetailedBinding(LinearLayout rootView, ImageView backImage, ImageView ivBookmark,
            ImageView ivClose, Spinner ivDownload, ImageView nextImage, ImageView pauseImage, ImageView playImage,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.ivBookmark = ivBookmark;
        this.ivClose = ivClose;
        this.ivDownload = ivDownload;
        this.nextImage = nextImage;
        this.pauseImage = pauseImage;
        this.playImage = playImage;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
