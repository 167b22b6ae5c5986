/*
 * Holds a LinearLayout root, three ImageViews and a RecyclerView, each stored once. getRoot
 * returns the root typed as View, so LinearLayout calls need rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class AudioActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivFilter;
    public final ImageView mover;
    public final RecyclerView recycleView;

    /**
     * ivClose, ivFilter and mover share the ImageView type, so a swapped call compiles and binds
     * the wrong view.
     */
    public AudioActivityBinding(LinearLayout rootView, ImageView ivClose, ImageView ivFilter, ImageView mover, RecyclerView recycleView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFilter = ivFilter;
        this.mover = mover;
        this.recycleView = recycleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
