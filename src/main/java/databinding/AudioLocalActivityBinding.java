/*
 * Holds a LinearLayout root, two ImageViews and two TextViews, each stored once by the
 * constructor. getRoot returns the root as View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AudioLocalActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCast;
    public final ImageView ivClose;
    public final TextView tvAddress;
    public final TextView tvName;

    /**
     * The pairs ivCast/ivClose and tvAddress/tvName each share a type, so only argument order ties
     * each view to its field.
     */
    public AudioLocalActivityBinding(LinearLayout rootView, ImageView ivCast, ImageView ivClose, TextView tvAddress, TextView tvName) {
        this.rootView = rootView;
        this.ivCast = ivCast;
        this.ivClose = ivClose;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
