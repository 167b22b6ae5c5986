/*
 * Holds a root LinearLayout, a MaterialButton and two ImageViews, each set once in the
 * constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout activity_show_bitmap. */
public final class ActivityShowBitmapBinding implements ViewBinding {
    /**
     * Unlike most sibling bindings, rootView is private here, so callers can reach the root only
     * through getRoot().
     */
    private final LinearLayout rootView;
    public final MaterialButton btnShare;
    public final ImageView ivClose;
    public final ImageView ivImageView;

    /**
     * ivClose and ivImageView are both ImageView, so their argument order alone decides which
     * field gets which view.
     */
    public ActivityShowBitmapBinding(LinearLayout rootView, MaterialButton btnShare, ImageView ivClose, ImageView ivImageView) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.ivClose = ivClose;
        this.ivImageView = ivImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
