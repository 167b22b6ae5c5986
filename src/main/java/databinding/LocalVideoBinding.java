/*
 * Typed holder for a phone video screen's views: the cast and close icons and the VideoView, with
 * the outer LinearLayout as the root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

public final class LocalVideoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCast;
    public final ImageView ivClose;
    public final VideoView videView;

    /**
     * The fields are final and set only here, so the binding never points at other views later.
     */
    public LocalVideoBinding(LinearLayout rootView, ImageView ivCast, ImageView ivClose, VideoView videView) {
        this.rootView = rootView;
        this.ivCast = ivCast;
        this.ivClose = ivClose;
        this.videView = videView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
