/*
 * Keeps a ConstraintLayout root, a close image, the rvRecent RecyclerView and a toolbar view.
 * getRoot returns the root typed only as View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecentVideosBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final RecyclerView rvRecent;
    /**
     * toolbar is held as a plain View, so any toolbar-specific call needs a cast by the caller.
     */
    public final View toolbar;

    public ActivityRecentVideosBinding(ConstraintLayout rootView, ImageView ivClose, RecyclerView rvRecent, View toolbar) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvRecent = rvRecent;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
