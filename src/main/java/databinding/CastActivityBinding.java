/*
 * Holds a LinearLayout root with two ImageViews, a FrameLayout and a RecyclerView, each set once.
 * getRoot returns the root as LinearLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CastActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivHelp;
    public final FrameLayout nativeAd;
    public final RecyclerView screencastRv;

    /**
     * ivClose and ivHelp are the only parameters that share a type, so they are the only pair a
     * misordered call could swap without a compile error.
     */
    public CastActivityBinding(LinearLayout rootView, ImageView ivClose, ImageView ivHelp, FrameLayout nativeAd,
                               RecyclerView screencastRv) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.nativeAd = nativeAd;
        this.screencastRv = screencastRv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
